/*
 * Shows a two-column grid of goods titled from the launching intent, with pull-to-refresh, an
 * order-by view, floating button views, and error and loading panels. The activity only wires
 * views. CategoryGoodsListPresenter does the loading and reaches each view through the
 * GridListScreenView getters. initViews must run before initData, because initData calls the
 * presenter that initViews creates, and the bound views must already be set. Loading starts with
 * one page code at setup and uses a different code on each pull-to-refresh.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.CategoryGoodsListPresenter;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.activity.view.GridListScreenView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;

/**
 * 展示分类商品信息的活动
 */

public class CategoryGoodsListActivity extends BaseActivity implements OnRefreshListener, GridListScreenView {
    @Bind(R.id.tv_category_goods_list_title)
    TextView tvTitle;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.order_view_category_goods_list)
    GoodsListOrderByView orderByView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * Holds this placeholder only until initData overwrites it with the "title" extra; if that
     * extra is absent, getStringExtra returns null and the field becomes null.
     */
    private String title = "Title";
    /**
     * Typed as the ListPresenter contract and assigned only in initViews, so it is null before
     * that runs.
     */
    private com.alnotor.shoppingguide.presenter.apresenter.contract.ListPresenter presenter;
    /**
     * Created in initData and handed to the presenter through getGridLayoutManager; it is null
     * until initData runs.
     */
    private GridLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_goods_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the inherited pageTag to an underscore plus the "intentTag" extra. For example "cat"
     * gives "_cat", and a missing extra gives "_null" through string concatenation.
     */
    @Override
    protected void initBeforeView() {
        pageTag = "_" + intent.getStringExtra("intentTag");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = intent.getStringExtra("title");
        // Two spans put two goods cells on each grid row.
        layoutManager = new GridLayoutManager(CategoryGoodsListActivity.this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This activity is the click listener, so taps on the back container reach onClick below.
        linearRightBack.setOnClickListener(this);
        tvTitle.setText(title);
        // Order-by and scroll setup come first and the first page load comes last, so the views
        // and the layout manager the presenter reads are all in place before loading.
        presenter.initOrderBy();
        presenter.initScroll();
        // The first load passes 70002, a different code from the 70001 that onRefresh passes.
        presenter.loadPage(70002);
    }

    /**
     * SwipeToLoadLayout calls this on a pull-down because initData registers this activity as its
     * refresh listener; it reloads with code 70001.
     */
    @Override
    public void onRefresh() {
        presenter.loadPage(70001);
    }

    @Override
    protected void initListeners() {
        if (recyclerGoodsList.getAdapter() == null) {
        }
    }

    /**
     * Only creates the presenter, passing this activity as its view; nothing else here may call
     * the presenter before this line has run.
     */
    @Override
    public void initViews() {
        presenter = new CategoryGoodsListPresenter(this);
    }


    /**
     * The getters from here on give the presenter the bound views and the layout manager. Each
     * returns null if asked before binding or, for the layout manager, before initData.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * Returns the inherited intent so the presenter can read the launch extras itself.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    /**
     * Only the back container's id is handled, and it finishes the activity; clicks from any other
     * view fall through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.finish();
                break;
        }
    }
}
