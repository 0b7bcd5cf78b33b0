/*
 * Shows one type's goods as a vertical list with pull-to-refresh, driven by a
 * DdqGoodsListPresenter that reaches the views through the LinearListView getters. The int typeTag
 * comes from the arguments bundle and goes to the presenter via getPageIndex and to statistics via
 * lazyLoad. The first fetch prepares the presenter and passes 70004, while a pull-to-refresh
 * passes 70001. Resume and pause write a static visibleState shared by every instance, and the
 * floating-button getters require a DdqActivity host.
 */
package com.alnotor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.fragment.DdqGoodsListPresenter;
import com.alnotor.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenterContract;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.view.LinearListView;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.alnotor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @Description: 商品列表
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, LinearListView {

    /**
     * Static, so all instances share one value: 0 after any instance resumes and 1 after any
     * pauses; the last lifecycle call wins.
     */
    public static int visibleState = 0;

    // 类型tag
    private int typeTag = 0;
    private int pageIndex = 0;

    // 表现层
    private DdqGoodsListPresenterContract presenter;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private LinearLayoutManager layoutManager;

    /**
     * 使用该静态方法创建fragment
     *
     * @param typeTag 类型tag
     * @return DdqGoodsListFragment 每个fragment使用时use
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        // 使用bundle传递数据
        Bundle bundle = new Bundle();
        // Kept in arguments so the value survives fragment recreation. createView reads it back
        // with a default of 0.
        bundle.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends statistics only for a loaded fragment, matching the start reported in lazyLoad.
        if (loaded) {
            // 流量统计fragment不可见时调用
            StatAgent.onFragmentEnd();
        }
    }

    @Override
    protected void loadData() {
        Logger.debug("isVisible-->" + visible);
        // Runs from initViews once viewCreated is set, and does nothing until visible is also
        // true.
        if (visible && viewCreated) {
            // 调用数据处理
            presenter.updateScrollPosition(1);
            // 首次加载数据
            if (recyclerGoodsList.getAdapter() == null) {
                // First visit: prepare is called before the fetch, and both are skipped while
                // there is no host activity.
                if (activity != null) {
                    presenter.prepare();
                    presenter.loadData(70004);
                }
            } else {
                // Return visit: the position set to 1 above is replaced by the last visible row,
                // e.g. 4 when rows 0 through 4 are on screen.
                presenter.updateScrollPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        // One item per row in a vertical, non-reversed list, spaced by a SpaceItemDecoration built
        // from 10010 and 8.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // 初始化完成
        viewCreated = true;
        // 加载数据
        loadData();
        // 下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }

    @Override
    public void initPresenter() {
        presenter = new DdqGoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageIndex() {
        // Returns typeTag, the int passed to newInstance, e.g. 2 for newInstance(2).
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        // The cast assumes a DdqActivity host; any other host throws ClassCastException, as do the
        // four getters below.
        return ((DdqActivity) activity).getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return ((DdqActivity) activity).getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return ((DdqActivity) activity).getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return ((DdqActivity) activity).getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return ((DdqActivity) activity).getFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view from the base class and cleared again in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides inflating the list layout, this reads typeTag back. getArguments() is only set
        // on instances built by newInstance, and a missing key gives 0.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // 初始化空间tag
        typeTag = getArguments().getInt("typeTag", 0);
    }


    @Override
    public void onRefresh() {
        // A refresh skips prepare and passes 70001 instead of the first-load 70004.
        presenter.loadData(70001);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Counts each type separately, e.g. DdqGoodsListFragment_typeTag=3.
        StatAgent.onFragmentStart(getClass().getSimpleName() + "_typeTag=" + typeTag);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared flag to 0 whenever any instance comes to the foreground.
        visibleState = 0;
        Logger.debug("onFragment--->onResume" + visibleState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set to 1 on pause; another instance resuming can reset it to 0.
        visibleState = 1;
        Logger.debug("onFragment--->onPause" + visibleState);
    }
}
