/*
 * Presenter contract that mirrors the Android lifecycle: create, resume, pause and destroy.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface SearchPresenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
