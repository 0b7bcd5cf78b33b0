/*
 * Loads one tab of the 9.9 goods list page by page, sorted in the order the user picks, and keeps
 * the float button's position counter in step with scrolling. initList wires the scroll, sort and
 * reload listeners, and each of them calls load; loadGoods starts at page 1. Every load goes
 * through the single SerialSubscription. Its callbacks update the shared goods list, page, loading
 * flag and footer state on the main thread. The adapter is built from the goods list on the first
 * successful answer, and later answers clear and extend that list in place.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.alnotor.shoppingguide.adapter.RecNineNineListAdapter;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.alnotor.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 首页9.9 一个标签的商品：排序、分页、悬浮按钮
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private OrderedGoodsListView view;
    private Activity activity;
    private RecNineNineListAdapter adapter;
    /**
     * Holds the items of every loaded page. A page 1 answer clears it first and each successful
     * answer appends, so its size is the total passed to the float button.
     */
    private List<GoodsNormalBean> goods = new ArrayList<>();
    /**
     * Last page that loaded successfully. A failed load leaves it unchanged, so the next load-more
     * asks again for page + 1.
     */
    private int page = 1;
    /**
     * Footer state, copied into the adapter by setFooter. 1 lets onLoadMore fetch the next page, 0
     * is set while that fetch runs, 2 follows a short page and 4 follows an error.
     */
    private int footerState;
    /**
     * Sort key sent as the sort parameter. The order-by view replaces it with a tag name before
     * reloading page 1.
     */
    private String orderBy = "average";
    /**
     * Set at the start of each load and cleared in either callback. onLoadMore checks it so
     * scrolling does not start a second page request.
     */
    private boolean loading;
    private final SerialSubscription loadSubscription = new SerialSubscription();

    public NineNineListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void updatePosition(int position) {
        // Does nothing until the first page has arrived. The position is zero-based: a last
        // visible position of 9 with 40 goods loaded passes 10 and 40.
        if (adapter != null) {
            GoodsListSupport.updateFloatButton(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(),
                    position + 1, goods.size());
        }
    }

    @Override
    public void initList() {
        GoodsListSupport.setupScroll(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtn(),
                view.getFloatBtnToTop(), new GoodsListSupport.OnListScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // Both checks matter. footerState is 1 only after a full page came back,
                        // and setting it to 0 before load stops later scroll events from asking
                        // for the same page twice.
                        if (!loading && footerState == 1) {
                            setFooter(0);
                            load(page + 1);
                        }
                    }

                    @Override
                    public void onScrolled(int lastVisiblePosition) {
                        updatePosition(lastVisiblePosition);
                    }
                });
        view.getOrderByView().setOrderByListener(new GoodsListOrderByView.OrderByListener() {
            @Override
            public void onOrderByChanged(String tagName) {
                orderBy = tagName;
                // A new sort order restarts from page 1, and that answer clears the goods list.
                load(1);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
    }

    @Override
    public void loadGoods(int loadType) {
        // loadType is not used; every call reloads page 1.
        load(1);
    }

    /**
     * Only reached once the adapter exists. footerState becomes 1 only in the success path after
     * the adapter is built, and showError calls this only when adapter is not null.
     */
    private void setFooter(int state) {
        footerState = state;
        adapter.setPageSize(state);
    }

    /**
     * Builds the signed request for one page and applies its answer. On status 0 it records the
     * page, resets or extends goods and sets the footer; otherwise, or on a network error,
     * showError chooses between the full error layout and the error footer.
     */
    private void load(final int pageToLoad) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        // Every value, including the route, is encoded by ParamSigner.encode before
        // ParamSigner.sign turns the map into the request argument.
        params.put("r", ParamSigner.encode("nine/goods"));
        params.put("tab", ParamSigner.encode(view.getCategoryTag()));
        params.put("sort", ParamSigner.encode(orderBy));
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
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A non-zero status counts as failure, and the page, goods and footer are
                        // left as they were apart from the error display.
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // page advances only here, after a successful answer.
                        page = pageToLoad;
                        // Page 1 replaces the list, so a sort change or reload keeps no items from
                        // the previous order.
                        if (pageToLoad == 1) {
                            goods.clear();
                        }
                        goods.addAll(response.getData());
                        if (adapter == null) {
                            adapter = new RecNineNineListAdapter(activity, goods);
                            adapter.setOnItemClickListener(new RecNineNineListAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View v, int pos) {
                                    GoodsListSupport.openGoodsDetail(activity, adapter.getGoodsItem(pos), 20008);
                                }
                            });
                            view.getRecyclerView().setAdapter(adapter);
                        }
                        // A page with fewer items than GoodsListSupport.PAGE_SIZE is treated as
                        // the last and sets 2, which stops onLoadMore. A full page sets 1, so the
                        // next scroll to the end loads page + 1.
                        setFooter(response.getData().size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears the same flags as the success path before the error is shown.
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showError();
                    }
                }));
    }

    /**
     * Before any page has loaded there is no list to show, so the full reload layout appears.
     * After that the footer moves to state 4 and the loaded items stay visible.
     */
    private void showError() {
        if (adapter == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            setFooter(4);
        }
    }
}
