/*
 * Loads one category's goods page by page into a grid, with pull-to-refresh, load-more on scroll,
 * an error/reload layout and a floating position counter. On its first calls loadData wires
 * scrolling and the reload button, then requests page 1. load sends the signed request for the
 * category id and page, and its callback creates, replaces or extends the adapter. The page and
 * loading fields, together with the adapter's page-size value, decide whether scrolling may fetch
 * the next page.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.alnotor.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.alnotor.shoppingguide.ui.fragment.view.GridListView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 9.9 一个分类的商品：分页、悬浮按钮
 */
public class CategoryPresenter implements CategoryPresenterContract {

    private GridListView view;
    private Activity activity;
    private RecNormalGoodsListAdapter adapter;
    /**
     * Last page that loaded successfully. It changes only in the success callback, so a failed
     * next-page load is retried as the same page + 1.
     */
    private int page = 1;
    /**
     * True while a request is outstanding. Both callbacks reset it.
     */
    private boolean loading;
    private final SerialSubscription loadSubscription = new SerialSubscription();

    public CategoryPresenter(GridListView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void updateScrollPosition(int position) {
        if (adapter != null) {
            // The position is zero-based, so it is shown plus one, and the total leaves out one
            // adapter item. Example: last visible position 9 with 41 items shows 10 of 40.
            GoodsListSupport.updateFloatButton(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(),
                    position + 1, adapter.getItemCount() - 1);
        }
    }

    @Override
    public void loadData() {
        // This wiring runs while no adapter exists yet, that is, before the first successful load.
        if (adapter == null) {
            GoodsListSupport.setupScroll(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtn(),
                    view.getFloatBtnToTop(), new GoodsListSupport.OnListScrollListener() {
                        @Override
                        public void onLoadMore() {
                            // Only the value 1 lets a next page load. Setting 0 first stops
                            // repeated scroll events from starting the same page again while this
                            // one is in flight.
                            if (!loading && adapter != null && adapter.getPageSize() == 1) {
                                adapter.setPageSize(0);
                                load(page + 1);
                            }
                        }

                        @Override
                        public void onScrolled(int lastVisiblePosition) {
                            updateScrollPosition(lastVisiblePosition);
                        }
                    });
            view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry restarts from page 1.
                    load(1);
                }
            });
        }
        load(1);
    }

    private void load(final int pageToLoad) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("nine/goods"));
        // The category id comes from the view's fragment tag.
        params.put("cid", ParamSigner.encode(view.getFragmentTag()));
        params.put("page", ParamSigner.encode(String.valueOf(pageToLoad)));
        // 新的加载替下仍在进行的那个：后发的请求的回答总是最后显示
        loadSubscription.set(ApiClient.create(ApiClient.BASE_URL).getGoodsList(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        page = pageToLoad;
                        // The first success creates the adapter. After that, page 1 replaces the
                        // goods and any other page appends them.
                        if (adapter == null) {
                            adapter = new RecNormalGoodsListAdapter(activity, response.getData());
                            adapter.setOnItemClickListener(new RecNormalGoodsListAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View v, int pos) {
                                    // Opens the goods at the clicked adapter position, with source
                                    // type 20008.
                                    GoodsListSupport.openGoodsDetail(activity, adapter.getGoodsItem(pos), 20008);
                                }
                            });
                            view.getRecyclerView().setAdapter(adapter);
                        } else if (pageToLoad == 1) {
                            adapter.setGoods(response.getData());
                        } else {
                            adapter.addGoods(response.getData());
                        }
                        // A page shorter than GoodsListSupport.PAGE_SIZE is taken as the last one:
                        // 2 leaves load-more disabled, and 1 enables it again.
                        adapter.setPageSize(response.getData().size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        showError();
                    }
                }));
    }

    private void showError() {
        // Before any success there is no list to mark, so the full-screen error layout is shown.
        // Afterwards 4 is set; because it is not 1, load-more also stays off until a later load
        // succeeds.
        if (adapter == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.setPageSize(4);
        }
    }
}
