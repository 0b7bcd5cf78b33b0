/*
 * Presenter contract for list screens: initial data, showing and hiding the empty and error views,
 * the refresh indicator, and scrolling to a given position.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface ProductListPresenter {

    void initData();

    void showEmptyView();

    void hideEmptyView();

    void showErrorView();

    void hideErrorView();

    void setRefreshing(boolean isRefresh);

    void scrollTo(int position);
}
