/*
 * Contract with a single callback that receives the index of a selected item.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface ItemSelectPresenter {

    void onItemSelected(int position);
}
