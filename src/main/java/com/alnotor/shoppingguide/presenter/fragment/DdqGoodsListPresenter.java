/*
 * Loads one session's content (banner, goods list and server time) in a single request and shows
 * it in a linear list. The list has pull-to-refresh, an error/reload layout and a floating
 * position counter. prepare must run first, to wire scrolling and the reload button. loadData then
 * fetches ddq/goods for the session given by the view's page index. It creates the adapter on the
 * first success and hands it the new data on later ones. The load-more callback is empty, so this
 * list does not page.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.alnotor.shoppingguide.adapter.RecDdqGoodsListAdapter;
import com.alnotor.shoppingguide.model.DdqGoodsBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.response.ResponseDdqGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenterContract;
import com.alnotor.shoppingguide.ui.fragment.view.LinearListView;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 咚咚抢 一场：Banner、商品、服务器时间
 */
public class DdqGoodsListPresenter implements DdqGoodsListPresenterContract {

    private LinearListView view;
    private Activity activity;
    /**
     * Created by the first successful response and reused for every later one.
     */
    private RecDdqGoodsListAdapter adapter;

    public DdqGoodsListPresenter(LinearListView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void updateScrollPosition(int position) {
        if (adapter != null) {
            // Shifts the position down by one and leaves three adapter items out of the total.
            // Example: last visible position 5 in an adapter of 23 items shows 4 of 20.
            GoodsListSupport.updateFloatButton(view.getFloatBtn(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(),
                    position - 1, adapter.getItemCount() - 3);
        }
    }

    @Override
    public void prepare() {
        GoodsListSupport.setupScroll(view.getRecyclerView(), view.getLayoutManager(), view.getFloatBtn(),
                view.getFloatBtnToTop(), new GoodsListSupport.OnListScrollListener() {
                    @Override
                    public void onLoadMore() {
                    }

                    @Override
                    public void onScrolled(int lastVisiblePosition) {
                        updateScrollPosition(lastVisiblePosition);
                    }
                });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button sends the same request as a normal load.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("ddq/goods"));
        // The session number is this page's index within the session pager.
        params.put("session", ParamSigner.encode(String.valueOf(view.getPageIndex())));
        ApiClient.create(ApiClient.BASE_URL).getDdqGoods(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqGoods>() {
                    @Override
                    public void call(ResponseDdqGoods response) {
                        // Every response, good or bad, clears both the refresh spinner and the
                        // initial loading layout.
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        ResponseDdqGoods.Data data = response.getData();
                        // Banner, goods and server time are replaced together: the constructor and
                        // updateData take the same three values.
                        if (adapter == null) {
                            adapter = new RecDdqGoodsListAdapter(activity, data.getBanner(), data.getList(), data.getServer_time());
                            adapter.setOnItemClickListener(new RecDdqGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    openGoods(adapter.getItem(position));
                                }
                            });
                            view.getRecyclerView().setAdapter(adapter);
                        } else {
                            adapter.updateData(data.getBanner(), data.getList(), data.getServer_time());
                        }
                        // After a success the adapter's page size is set to 7. showError sets 8
                        // instead, and only when an adapter already exists.
                        adapter.setPageSize(7);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showError();
                    }
                });
    }

    /**
     * Copies the session goods into the goods-detail intent bean. The brand name and image come
     * from the pinpai fields, and the source type is 20011.
     */
    private void openGoods(DdqGoodsBean goods) {
        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
        intentBean.setId(goods.getId());
        intentBean.setImage(goods.getImage());
        intentBean.setGoodsName(goods.getTitle());
        intentBean.setPrice(goods.getPrice());
        intentBean.setCoupon_value(goods.getCoupon_value());
        intentBean.setSell_num(goods.getSell_num());
        intentBean.setBrandName(goods.getPinpai_name());
        intentBean.setBrandImage(goods.getPinpai_image());
        intentBean.setFromType(20011);
        GoodsDetailRouter.openGoodsDetail(activity, intentBean);
    }

    private void showError() {
        // Without an adapter nothing has been shown yet, so the full-screen error layout is used.
        // Otherwise the list stays and only its page-size value changes.
        if (adapter == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.setPageSize(8);
        }
    }
}
