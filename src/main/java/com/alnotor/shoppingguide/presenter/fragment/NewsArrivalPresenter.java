/*
 * Loads the today's-new-arrivals screen: a header made of banner, navigation, news flash, hot
 * goods and promotion ads, followed by goods that page in on scroll. refreshList refreshes the
 * header view, then requests the news flash and page 1 of the goods side by side. The goods reply
 * creates or updates the adapter, and later pages are appended through the load-more callback set
 * up in prepareList. Shared fields track the last loaded page, an in-flight flag, the total goods
 * count for the floating counter, and the latest news flash.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.alnotor.shoppingguide.adapter.RecTodayNewsArrivalAdapter;
import com.alnotor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.alnotor.shoppingguide.model.response.ResponseNewsArrival;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.alnotor.shoppingguide.ui.fragment.view.NewsListView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 今日上新：头部（Banner、导航、快报、热销、推广广告）与商品分页
 */
public class NewsArrivalPresenter implements ListPresenter {

    private NewsListView view;
    private Activity activity;
    private RecTodayNewsArrivalAdapter adapter;
    /**
     * Starts as an empty response object, so the adapter constructor gets one even when the goods
     * arrive before the news flash. Either arrival order ends with the adapter holding the latest
     * flash.
     */
    private ResponseAdNewsFlash newsFlash = new ResponseAdNewsFlash();
    /**
     * Last page that loaded successfully. It changes only in the success callback.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Goods loaded so far across all pages; it is the floating counter's total.
     */
    private int goodsCount;
    private final SerialSubscription loadSubscription = new SerialSubscription();

    public NewsArrivalPresenter(NewsListView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void setPosition(int position) {
        // Unlike the other lists, the position and total are passed on without adjustment.
        GoodsListSupport.updateFloatButton(view.getFloatBtn(), view.getFloatBtnNumCurrent(),
                view.getFloatBtnNumTotal(), position, goodsCount);
    }

    @Override
    public void prepareList() {
        GoodsListSupport.setupScroll(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtn(),
                view.getFloatBtnToTop(), new GoodsListSupport.OnListScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // Only a footer count of 1 allows the next page. Setting 0 at once stops
                        // further scroll events from repeating the request.
                        if (!loading && adapter != null && adapter.getFooterCount() == 1) {
                            adapter.setFooterCount(0);
                            loadGoods(page + 1);
                        }
                    }

                    @Override
                    public void onScrolled(int lastVisiblePosition) {
                        setPosition(lastVisiblePosition);
                    }
                });
    }

    @Override
    public void refreshList() {
        // The header view is refreshed before the requests go out.
        view.refreshIndexHeader();
        loadNewsFlash();
        loadGoods(1);
    }

    private void loadNewsFlash() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/news-flash"));
        ApiClient.create(ApiClient.BASE_URL).getNewsFlash(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdNewsFlash>() {
                    @Override
                    public void call(ResponseAdNewsFlash response) {
                        // Failures are ignored here, and the last news flash stays in place.
                        if (response.getStatus() == 0) {
                            newsFlash = response;
                            // If the adapter does not exist yet, the stored value is passed in
                            // when it is created.
                            if (adapter != null) {
                                adapter.setNewsFlash(response);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void loadGoods(final int pageToLoad) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/news-arrival"));
        params.put("page", ParamSigner.encode(String.valueOf(pageToLoad)));
        // 新的加载替下仍在进行的那个：后发的请求的回答总是最后显示
        loadSubscription.set(ApiClient.create(ApiClient.BASE_URL).getNewsArrival(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNewsArrival>() {
                    @Override
                    public void call(ResponseNewsArrival response) {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        ResponseNewsArrival.Data data = response.getData();
                        page = pageToLoad;
                        // Page 1 restarts the count, and other pages add to it. Example: 20 goods
                        // on page 1, then 15 on page 2, give 35; a page-1 refresh returning 20
                        // sets it back to 20.
                        goodsCount = (pageToLoad == 1 ? 0 : goodsCount) + data.getList().size();
                        if (adapter == null) {
                            // The first success builds the adapter with every header section plus
                            // the stored news flash.
                            adapter = new RecTodayNewsArrivalAdapter(activity, data.getList(), data.getBanner(), data.getNavigation(),
                                    newsFlash, data.getHot(), data.getAd_list(), data.getAd_info(), data.getTitle());
                            adapter.setOnItemClickListener(new RecTodayNewsArrivalAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    GoodsListSupport.openGoodsDetail(activity, adapter.getGoodsAt(position), 20008);
                                }
                            });
                            view.getRecyclerView().setAdapter(adapter);
                        } else if (pageToLoad == 1) {
                            adapter.setBannerList(data.getBanner());
                            adapter.setNavigationList(data.getNavigation());
                            adapter.setHotGoodsList(data.getHot());
                            adapter.setAdData(data.getAd_list(), data.getAd_info());
                            adapter.setGoodsList(data.getList(), data.getTitle());
                        } else {
                            // Later pages only append goods, together with the title from that
                            // page's reply.
                            adapter.addGoods(data.getList(), data.getTitle());
                        }
                        // A page shorter than GoodsListSupport.PAGE_SIZE gets 2, which keeps
                        // load-more off. A full page gets 1, which allows the next one.
                        adapter.setFooterCount(data.getList().size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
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
        // Before the first success the error layout covers the screen. Afterwards 4 is set on the
        // footer, which also keeps load-more off until a load succeeds.
        if (adapter == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.setFooterCount(4);
        }
    }
}
