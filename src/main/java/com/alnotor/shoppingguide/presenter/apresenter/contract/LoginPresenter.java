/*
 * Presenter contract for showing progress, hiding progress and dismissing; none of the calls take
 * arguments.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface LoginPresenter {

    void showProgress();

    void hideProgress();

    void dismiss();

}
