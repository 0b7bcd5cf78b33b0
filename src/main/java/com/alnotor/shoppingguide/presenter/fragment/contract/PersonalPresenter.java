/*
 * Contract that PersonalPresenterImpl fulfils: data display, opening pages by type code, cache
 * clearing, sharing and update checks.
 */
package com.alnotor.shoppingguide.presenter.fragment.contract;

/**
 * 我的
 */
public interface PersonalPresenter {

    void loadData();

    void openOrderPage(int pageType);

    void openPage(int pageType);

    void clearCache();

    void share();

    void checkUpdate();
}
