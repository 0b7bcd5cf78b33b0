/*
 * Presenter contract for goods detail: loading it, recommendations, picture toggling, video
 * playback and a popup.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface ContentPresenter {

    void loadGoodsDetail();

    void loadRecommendGoods();

    void toggleDetailPics();

    void playVideo();

    void showMorePopup();

}
