/*
 * Presenter contract with a single call, taking no arguments, that loads sessions.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface RefreshPresenter {

    void loadSessions();
}
