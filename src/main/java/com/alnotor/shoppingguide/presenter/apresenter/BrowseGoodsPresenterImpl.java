/*
 * Drives the footprint screen from local records: loadPage reads every stored footprint, asks the
 * server which goods are still valid, writes each returned overdue value back into the local store
 * and redraws from a fresh query. showFootprints splits records into a valid and a failed section
 * of one adapter, created on first use and refilled later. When nothing is stored, or after
 * clearing, showEmpty hides the list and fills a recommend list from the server. Requests run on
 * the io scheduler and every view change happens in main-thread callbacks.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.view.View;

import com.alnotor.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.alnotor.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.alnotor.shoppingguide.dao.GoodsRecordManager;
import com.alnotor.shoppingguide.dao.base.IGoodsRecordManager;
import com.alnotor.shoppingguide.model.FootGoodsServer;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.model.response.ResponseFootGoods;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.apresenter.contract.BrowseGoodsPresenter;
import com.alnotor.shoppingguide.ui.activity.base.ActivityStack;
import com.alnotor.shoppingguide.ui.activity.view.ListScreenView;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 我的足迹：有效与失效商品（状态向服务器核对），清除失效，清空后推荐商品
 */
public class BrowseGoodsPresenterImpl implements BrowseGoodsPresenter {

    private ListScreenView view;
    private Activity activity;
    /**
     * Local footprint store shared by loading, the clear-failed button and clearFootprints; every
     * redraw re-reads it rather than using the server list.
     */
    private IGoodsRecordManager recordManager = new GoodsRecordManager();
    /**
     * Created by the first showFootprints call and reused afterwards, so its click listeners are
     * set only once.
     */
    private RecBrowseGoodsListAdapter adapter;

    public BrowseGoodsPresenterImpl(ListScreenView view) {
        this.view = view;
        this.activity = view.getActivity();
        // Retry runs the whole load again, including the local query, so records changed in the
        // meantime are picked up.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(70002);
            }
        });
        view.getToShoppingButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishAll();
            }
        });
    }

    @Override
    public void loadPage(int loadType) {
        final List<Foot_Goods_Local> footprints = recordManager.queryAll();
        // With no records no state request is made at all; the empty state is shown directly.
        if (footprints.isEmpty()) {
            showEmpty();
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Joins goods ids with commas and no trailing separator: ids 11 and 12 give "11,12".
        for (Foot_Goods_Local foot : footprints) {
            ids.append(ids.length() > 0 ? "," : "").append(foot.getGoods_id());
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("goods/state"));
        params.put("ids", ParamSigner.encode(ids.toString()));
        ApiClient.create(ApiClient.BASE_URL).getFootGoodsState(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFootGoods>() {
                    @Override
                    public void call(ResponseFootGoods response) {
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Any non-zero status counts as failure; local records are then left
                        // untouched and the error layout is shown.
                        if (response.getStatus() != 0) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        // Only goods the server returns are updated, and records it omits keep
                        // their previous overdue value. The redraw re-queries the store, so it
                        // shows the merged local state.
                        for (FootGoodsServer goods : response.getData()) {
                            recordManager.updateOverdue(goods.getId(), goods.isOverdue());
                        }
                        showFootprints(recordManager.queryAll());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showFootprints(List<Foot_Goods_Local> footprints) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        List<Foot_Goods_Local> valid = new ArrayList<>();
        List<Foot_Goods_Local> failed = new ArrayList<>();
        for (Foot_Goods_Local foot : footprints) {
            (foot.getOverdue() == 0 ? failed : valid).add(foot);
        }
        if (adapter == null) {
            adapter = new RecBrowseGoodsListAdapter(activity, valid, failed);
            adapter.setItemClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The adapter maps the clicked position to a record; detail opens from the
                    // fields stored in the record, with no fromType set.
                    Foot_Goods_Local foot = adapter.getItem(position);
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(foot.getGoods_id());
                    intentBean.setImage(foot.getImage());
                    intentBean.setGoodsName(foot.getTitle());
                    intentBean.setPrice(foot.getPrice());
                    intentBean.setCoupon_value(foot.getCoupon_value());
                    intentBean.setSell_num(foot.getSell_num());
                    GoodsDetailRouter.openGoodsDetail(activity, intentBean);
                }
            });
            adapter.setClearClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Deleting the failed rows and then re-querying redraws the list; if no record
                    // remains, showFootprints falls through to the empty state.
                    recordManager.delete("overdue=0");
                    showFootprints(recordManager.queryAll());
                }
            });
            view.getListRecyclerView().setAdapter(adapter);
        } else {
            adapter.setData(valid, failed);
        }
        adapter.updateFooter(2, "");
        // Checked after the adapter update, so an emptied list has its adapter cleared before the
        // empty layout replaces it.
        if (footprints.isEmpty()) {
            showEmpty();
        }
    }

    @Override
    public void clearFootprints() {
        // Calls delete with a null condition and goes straight to the empty state without asking
        // the server.
        recordManager.delete(null);
        showEmpty();
    }

    /**
     * 空足迹：提示与推荐商品，“去逛逛”回到首页
     */
    private void showEmpty() {
        view.getSwipeLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
        // The list and clear bar are hidden before the recommend request, so the empty layout
        // shows at once however that request turns out.
        view.getSwipeLayout().setVisibility(View.GONE);
        view.getClearLayout().setVisibility(View.GONE);
        view.getEmptyLayout().setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("details/boutique"));
        params.put("id", ParamSigner.encode(""));
        ApiClient.create(ApiClient.BASE_URL).getRecommendGoods(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // Each successful reply builds a new adapter, replacing any earlier
                        // recommend list.
                        final GoodsDetailRecommendAdapter recommendAdapter = new GoodsDetailRecommendAdapter(activity, response.getData());
                        recommendAdapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Recommend items open detail through the shared helper with
                                // fromType 20008, unlike footprint items.
                                GoodsListSupport.openGoodsDetail(activity, recommendAdapter.getItem(position), 20008);
                            }
                        });
                        view.getRecommendRecyclerView().setAdapter(recommendAdapter);
                    }
                }, new Action1<Throwable>() {
                    // A failed recommend request leaves the empty layout as it is and the
                    // recommend list with its previous adapter, if there was one.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
