/*
 * Presenter contract with six calls taking no arguments: start, stop, clear, load, refresh and
 * share.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface DetailPresenter {

    void start();

    void stop();

    void clear();

    void load();

    void refresh();

    void share();

}
