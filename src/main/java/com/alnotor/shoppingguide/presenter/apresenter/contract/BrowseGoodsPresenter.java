/*
 * Presenter contract for loading pages by type and clearing footprints; BrowseGoodsActivity calls
 * both methods.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface BrowseGoodsPresenter {

    void loadPage(int loadType);

    void clearFootprints();
}
