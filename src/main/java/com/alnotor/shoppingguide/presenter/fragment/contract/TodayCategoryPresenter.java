/*
 * Contract that TodayCategoryPresenterImpl fulfils: the same calls as the 9.9 tab contract, plus
 * initExtras.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 首页分类列表
 */
public interface TodayCategoryPresenter {

    void updatePosition(int position);

    void initList();

    void initExtras();

    void loadGoods(int loadType);
}
