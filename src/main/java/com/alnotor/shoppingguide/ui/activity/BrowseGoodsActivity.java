/*
 * Screen titled with a footprint list that supports pull-to-refresh, has loading, error and empty
 * layouts, and includes a second, non-scrolling two-column grid list. The activity only sets up
 * layout managers and click handling and exposes its views through getters.
 * BrowseGoodsPresenterImpl, created with this activity as its view, does the loading and the
 * clearing. The annotated fields are filled by id before they are used.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.alnotor.shoppingguide.presenter.apresenter.BrowseGoodsPresenterImpl;
import com.alnotor.shoppingguide.presenter.apresenter.contract.BrowseGoodsPresenter;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.activity.view.ListScreenView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;

public class BrowseGoodsActivity extends BaseActivity implements OnRefreshListener, ListScreenView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_foot_goods_title)
    TextView tvFootGoodsTitle;
    @Bind(R.id.linear_foot_goods_clear)
    LinearLayout linearFootGoodsClear;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerFootGoods;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_fix_width)
    TextView tvFixWidth;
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
    @Bind(R.id.btn_empty_to_shopping)
    Button btnEmptyToShopping;
    @Bind(R.id.recycler_empty_recommend)
    RecyclerView recyclerEmptyRecommend;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Vertical manager for the main list; getLayoutManager hands it out to callers.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private BrowseGoodsPresenter presenter;



    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingTextView() {
        return tvLoadingMessage;
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the main list up as a vertical list and the second list as a two-column grid, hooks
        // up the refresh and click listeners, and sets the title text.
        linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerFootGoods.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This grid has vertical scrolling switched off, so it never scrolls on its own.
        gridLayoutManager = new GridLayoutManager(this, 2 ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerEmptyRecommend.setLayoutManager(gridLayoutManager);
        recyclerEmptyRecommend.addItemDecoration(new SpaceItemDecoration(10007,8));
        tvFootGoodsTitle.setText("我的足迹");

        // Both clicks are routed to onClick below, which dispatches on the view id.
        linearLeftBack.setOnClickListener(this);
        linearFootGoodsClear.setOnClickListener(this);

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh asks the presenter to load with code 70001. The presenter must already
        // exist, so initViews has to have run first.
        presenter.loadPage(70001);
    }

    @Override
    public void initViews() {
        // The presenter takes this activity as its view. Every presenter call in this class
        // depends on this line having run first.
        presenter = new BrowseGoodsPresenterImpl(this);
    }

    public void goBack() {
        finish();
    }

    @Override
    protected void initListeners() {
        // Loads with code 70002 only while the main list has no adapter, so a list that is already
        // filled is not reloaded here.
        if (recyclerFootGoods.getAdapter() == null) {
            presenter.loadPage(70002);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_browse_goods;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the back and clear views are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            case R.id.linear_foot_goods_clear:
                presenter.clearFootprints();
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public RecyclerView getListRecyclerView() {
        return recyclerFootGoods;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent field inherited from BaseActivity.
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public LinearLayout getClearLayout() {
        return linearFootGoodsClear;
    }

    @Override
    public TextView getErrorTextView() {
        // The error text view handed to callers is tvFixWidth, not tvErrorReminder.
        return tvFixWidth;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public Button getToShoppingButton() {
        return btnEmptyToShopping;
    }

    @Override
    public RecyclerView getRecommendRecyclerView() {
        return recyclerEmptyRecommend;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Exposes the main list's linear manager, not the grid's manager.
        return linearLayoutManager;
    }
}
