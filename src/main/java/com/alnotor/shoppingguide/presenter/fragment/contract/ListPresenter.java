/*
 * Declares position updates, list preparation and refresh for the new-today list.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 今日上新列表
 */
public interface ListPresenter {

    void setPosition(int position);

    void prepareList();

    void refreshList();
}
