/*
 * Contract with a single callback that receives the index of a selected tab.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface TabPresenter {

    void onTabSelected(int position);
}
