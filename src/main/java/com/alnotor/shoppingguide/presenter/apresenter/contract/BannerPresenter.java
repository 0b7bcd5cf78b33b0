/*
 * Presenter contract with two data loads, one of them taking an int action.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface BannerPresenter {

    void loadData();

    void loadData(int action);
}
