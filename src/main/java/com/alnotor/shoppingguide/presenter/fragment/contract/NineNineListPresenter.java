/*
 * Contract that NineNineListPresenterImpl fulfils: position updates, list setup and goods loading.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 9.9 标签页列表
 */
public interface NineNineListPresenter {

    void updatePosition(int position);

    void initList();

    void loadGoods(int loadType);
}
