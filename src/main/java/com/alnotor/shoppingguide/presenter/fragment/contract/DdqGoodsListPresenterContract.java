/*
 * Declares scroll-position updates, preparation and typed data loads for one session's goods list.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 咚咚抢 一场的商品列表
 */
public interface DdqGoodsListPresenterContract {

    void updateScrollPosition(int position);

    void prepare();

    void loadData(int loadType);
}
