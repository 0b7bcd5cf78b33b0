/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, delegating fetching to a
 * CategoryPresenter that reaches the views through the GridListView getters. The category tag
 * travels in the arguments bundle, is read in createView, and feeds both statistics and
 * getFragmentTag. loadData acts only once the fragment is visible and the view is created. The
 * first visit fetches, and later visits only update the scroll position.
 */
package com.alnotor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.alnotor.shoppingguide.presenter.fragment.CategoryPresenter;
import com.alnotor.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.alnotor.shoppingguide.ui.activity.NineNieActivity;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.view.GridListView;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @Description: 品类商品列表
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GridListView {

    // 分类tag
    private String categoryTag = "";

    // 视图操控对象集合
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 表现层
    private CategoryPresenterContract presenter;

    /**
     * Created in initViews before viewCreated is set, so loadData only reads it after it exists.
     */
    private GridLayoutManager layoutManager;

    /**
     * 使用该静态方法创建品类下的不同fragment
     *
     * @param categoryTag 分类tag
     * @return CategoryFragment 每个fragment使用时use
     */
    public static CategoryFragment newInstance(String categoryTag) {
        // 使用bundle传递数据
        Bundle bundle = new Bundle();
        // Arguments are used because the framework keeps them when it recreates the fragment.
        // createView reads the same "categoryTag" key back.
        bundle.putString("categoryTag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends statistics only when loaded is set, matching the start that lazyLoad reports.
        if (loaded) {
            // 流量统计fragment不可见时调用
            StatAgent.onFragmentEnd();
        }
    }

    @Override
    protected void loadData() {
        // Both flags must be set. initViews calls this right after setting viewCreated, so a
        // fragment that is already visible loads without waiting.
        if (visible && viewCreated) {
            // 调用数据处理
            presenter.updateScrollPosition(1);
            // 首次加载数据
            if (recyclerGoodsList.getAdapter() == null) {
                // A null adapter means nothing has been loaded yet. The fetch is also skipped
                // while the fragment has no host activity.
                if (activity != null) {
                    presenter.loadData();
                }
            } else {
                // On a return visit, the position first set to 1 is replaced by the last visible
                // grid index, e.g. 11 when items 10 and 11 form the bottom row.
                presenter.updateScrollPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        // Fixed size tells the recycler that its own size does not depend on adapter contents. The
        // grid has 2 columns and a SpaceItemDecoration built from 10006 and 8.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // 初始化完成
        viewCreated = true;
        // 加载数据
        loadData();
        // 下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // 初始化空间tag
        String categoryTag = getArguments().getString("categoryTag");
        // An empty or missing tag keeps the default "", so the statistics name ends in
        // "_categoryTag=". getArguments() is only set on instances made by newInstance.
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the first-load fetch, without the visibility and activity checks
        // in loadData.
        presenter.loadData();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Counts each category separately, e.g. CategoryFragment_categoryTag=5 for tag "5".
        StatAgent.onFragmentStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }


    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its GridListView and reads views back through
        // the getters below.
        presenter = new CategoryPresenter(this);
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
    public String getFragmentTag() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        // The cast assumes the host is a NineNieActivity; any other host throws
        // ClassCastException. The four getters below rely on the same cast.
        return ((NineNieActivity) activity).getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return ((NineNieActivity) activity).getFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return ((NineNieActivity) activity).getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return ((NineNieActivity) activity).getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return ((NineNieActivity) activity).getFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
        // Binds the @Bind fields to the view returned by the base class. onDestroyView unbinds
        // them, so those fields are set only between the two calls.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
