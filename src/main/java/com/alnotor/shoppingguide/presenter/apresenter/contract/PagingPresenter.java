package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface PagingPresenter {

    void onStart();

    void onStop();
}
