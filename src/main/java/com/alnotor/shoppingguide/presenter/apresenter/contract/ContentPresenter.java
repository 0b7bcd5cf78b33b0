package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface ContentPresenter {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void hideEmpty();

}
