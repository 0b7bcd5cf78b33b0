/*
 * Contract that EditorRecommendPresenter implements: onStart, and loadRecommend taking an int
 * action.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface HomeRecommendPresenter {

    void onStart();


    void loadRecommend(int action);
}
