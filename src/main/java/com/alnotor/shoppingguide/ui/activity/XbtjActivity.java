/*
 * Shows a vertical pull-to-refresh goods list and hands its widgets to an EditorRecommendPresenter
 * through the RefreshListView getters. initData sets up the RecyclerView and registers the refresh
 * and back-click listeners. initViews creates the presenter, and initListeners starts the first
 * load only when the list has no adapter yet. A pull calls onRefresh, which asks the presenter to
 * load again, and the back row closes the screen. initListeners dereferences presenter, so
 * initViews has to run before it.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.EditorRecommendPresenter;
import com.alnotor.shoppingguide.presenter.apresenter.contract.HomeRecommendPresenter;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.activity.view.RefreshListView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;

public class XbtjActivity extends BaseActivity implements OnRefreshListener, RefreshListView {
    @Bind(R.id.tv_xbtj_title)
    TextView tvTitleXbtj;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private HomeRecommendPresenter presenter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initBeforeView() {
        // getStringExtra returns null when the launching intent lacks "intentTag", and string
        // concatenation then yields "_null" instead of failing.
        pageTag = "_" + intent.getStringExtra("intentTag");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /** 设置垂直布局 **/
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The manager is kept in a field because getLayoutManager returns it, and that getter
        // gives null until this line has run.
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the listener, so taps on the back row arrive in onClick below.
        linearLeftBack.setOnClickListener(this);

        tvTitleXbtj.setText("小编推荐");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xbtj;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void initViews() {
        // The presenter is built with this activity, which supplies the getters declared further
        // down.
        presenter = new EditorRecommendPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initListeners() {
        // A missing adapter means nothing has filled the list yet, so a repeat call after data
        // arrived does not reload it. The first load passes 70002, while onRefresh passes 70001.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.onStart();
            presenter.loadRecommend(70002);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back row is handled, and taps from any other view given this listener do
            // nothing.
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadRecommend(70001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }
}
