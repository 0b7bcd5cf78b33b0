/*
 * Presenter contract with three calls taking no arguments: open, close and reset.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface SharePresenter {

    void open();

    void close();

    void reset();
}
