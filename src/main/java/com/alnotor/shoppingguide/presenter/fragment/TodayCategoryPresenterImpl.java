/*
 * Plugs the home page's category tab into CategoryGoodsListPresenter. Each protected hook returns
 * the matching widget or tag from the GoodsListView, and initList, initExtras and loadGoods
 * forward to the inherited initScroll, initOrderBy and loadPage. updatePosition is not declared
 * here, so the inherited implementation serves the interface.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnotor.shoppingguide.presenter.apresenter.CategoryGoodsListPresenter;
import com.alnotor.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.alnotor.shoppingguide.ui.fragment.view.GoodsListView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * @Description: 首页分类标签页：与分类商品列表同样加载，视图来自首页分类Fragment
 */
public class TodayCategoryPresenterImpl extends CategoryGoodsListPresenter implements TodayCategoryPresenter {

    private GoodsListView view;

    /**
     * The base constructor gets only the host activity. view is set after super returns, so none
     * of the hooks below can return a widget until construction has finished.
     */
    public TodayCategoryPresenterImpl(GoodsListView view) {
        super(view.getHostActivity());
        this.view = view;
    }

    @Override
    protected String categoryId() {
        // The tab's category tag is used as the category id the base class asks for.
        return view.getCategoryTag();
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
    }

    @Override
    protected GridLayoutManager layoutManager() {
        return view.getLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeLayout();
    }

    @Override
    protected GoodsListOrderByView orderByView() {
        return view.getOrderByView();
    }

    @Override
    protected View floatButton() {
        return view.getFloatBtn();
    }

    @Override
    protected TextView currentNumText() {
        return view.getFloatBtnNumCurrent();
    }

    @Override
    protected TextView totalNumText() {
        return view.getFloatBtnNumTotal();
    }

    @Override
    protected View toTopLayout() {
        return view.getFloatBtnToTop();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorReloadLayout();
    }

    @Override
    protected Button retryButton() {
        return view.getReloadButton();
    }

    @Override
    public void initList() {
        initScroll();
    }

    @Override
    public void initExtras() {
        initOrderBy();
    }

    @Override
    public void loadGoods(int loadType) {
        // loadType is passed to loadPage unchanged.
        loadPage(loadType);
    }
}
