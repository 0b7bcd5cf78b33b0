/*
 * Presenter contract with two calls taking no arguments: send feedback and update a content
 * length.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface PagingPresenter {

    void sendFeedback();

    void updateContentLength();
}
