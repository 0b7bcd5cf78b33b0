/*
 * Shows upcoming goods in a two-column grid, one server page at a time, with the intent's title
 * extra as the heading. load fetches a page for the route and builds the adapter on the first good
 * answer. After that it replaces the adapter's goods on page 1 and appends them otherwise. The
 * adapter's page size value doubles as the footer state, which onLoadMore, the success path and
 * showError read and write. route, createAdapter and openGoods are protected, so a subclass can
 * reuse this paging with another route, adapter or click action.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 上线预告：即将开始的商品，标题为 intent 的 title
 */
public class ForecastGoodsListActivity extends BaseActivity implements OnRefreshListener {

    protected RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private View errorLayout;
    private GridLayoutManager layoutManager;
    protected RecForecastGoodsListAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Checked only by onLoadMore. onRefresh and the reload button call load(1) without looking at
     * it.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list_title;
    }

    @Override
    protected void initBeforeView() {
        // Sets pageTag, inherited from BaseActivity. An intentType of 3 gives "_3", and a missing
        // extra gives "_0".
        pageTag = "_" + intent.getIntExtra("intentType", 0);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText(intent.getStringExtra("title"));
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        errorLayout = findViewById(R.id.linear_error_reload);
        // Two columns per row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10006, 8));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        load(1);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        // This screen has no float button or to-top view, so both are passed as null and
        // onScrolled does nothing.
        GoodsListSupport.setupScroll(recyclerView, layoutManager, null, null, new GoodsListSupport.OnListScrollListener() {
            @Override
            public void onLoadMore() {
                // Only state 1, set after a full page, allows another request, and switching to 0
                // first stops repeated scroll events from requesting the same page again. A null
                // adapter means no page has loaded yet.
                if (!loading && adapter != null && adapter.getPageSize() == 1) {
                    adapter.setPageSize(0);
                    load(page + 1);
                }
            }

            @Override
            public void onScrolled(int lastVisiblePosition) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.btn_error_reload) {
            load(1);
        }
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    /**
     * Route sent as the r parameter; overriding it points the same paging at another list.
     */
    protected String route() {
        return "goods/forecast";
    }

    protected RecForecastGoodsListAdapter createAdapter(List<GoodsNormalBean> goods) {
        return new RecForecastGoodsListAdapter(this, goods);
    }

    protected void openGoods(int position) {
        GoodsListSupport.openGoodsDetail(this, adapter.getItem(position), 20008);
    }

    /**
     * Sends the route and page number, both encoded, through ParamSigner.sign and applies the
     * answer on the main thread.
     */
    private void load(final int pageToLoad) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode(route()));
        params.put("page", ParamSigner.encode(String.valueOf(pageToLoad)));
        ApiClient.create(ApiClient.BASE_URL).getGoodsList(ParamSigner.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        // A non-zero status is handled like a network error, and page and adapter
                        // content stay as they were.
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        errorLayout.setVisibility(View.GONE);
                        page = pageToLoad;
                        // The first successful answer creates the adapter from its data and sets
                        // the click listener. After that, page 1 replaces the goods and any other
                        // page appends.
                        if (adapter == null) {
                            adapter = createAdapter(response.getData());
                            adapter.setOnItemClickListener(new RecForecastGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    openGoods(position);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else if (pageToLoad == 1) {
                            adapter.setGoods(response.getData());
                        } else {
                            adapter.appendGoods(response.getData());
                        }
                        // A page with fewer items than GoodsListSupport.PAGE_SIZE marks the end
                        // with 2. A full page sets 1, so scrolling to the end fetches page + 1.
                        adapter.setPageSize(response.getData().size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        showError();
                    }
                });
    }

    /**
     * With no adapter yet, the full error layout and its reload button are shown. Otherwise the
     * footer goes to 4 and the loaded goods stay.
     */
    private void showError() {
        if (adapter == null) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.setPageSize(4);
        }
    }
}
