/*
 * Presenter contract for paged lists: loading a page by type, plus scroll and ordering setup.
 */
package com.alnotor.shoppingguide.presenter.apresenter.contract;

public interface ListPresenter {

    void loadPage(int loadDataType);

    void initScroll();

    void initOrderBy();

}
