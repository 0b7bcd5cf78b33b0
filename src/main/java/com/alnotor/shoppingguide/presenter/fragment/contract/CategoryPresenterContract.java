/*
 * Declares a scroll-position update and a data load for the 9.9 category list.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 9.9 分类页列表
 */
public interface CategoryPresenterContract {

    void updateScrollPosition(int position);

    void loadData();
}
