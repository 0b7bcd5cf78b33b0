/*
 * Shows a two-column, pull-to-refresh grid of new-arrival items and hands list loading to a
 * NewsArrivalPresenter, which talks back through the NewsListView getters. onCreateView lets the
 * base class build the view and then binds the annotated fields, and initViews uses those fields
 * to set up the grid before the first load. The floating buttons, the cut line and the header
 * refresh are not owned here. They are read from static accessors on IndexTodayNewsFragment, so
 * that fragment's state is shared. Page statistics start in lazyLoad and end in onInvisible.
 */
package com.alnotor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.fragment.NewsArrivalPresenter;
import com.alnotor.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.fragment.view.NewsListView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-今日上新
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, NewsListView {

    /**
     * Package-private so the generated ViewBinder in the same package can assign these fields;
     * they are null before binding and after onDestroyView.
     */
    @Bind(R.id.swipe_target)                            RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)                       SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)                    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)                       TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)                        Button btnErrorReload;
    @Bind(R.id.linear_error_reload)                     LinearLayout linearErrorReload;

    /**
     * Created in initViews; getLayoutManager returns null until then.
     */
    private GridLayoutManager layoutManager;
    /**
     * Created in initPresenter; loadData and onRefresh dereference it, so it must be set before
     * either runs.
     */
    private ListPresenter presenter;

    /**
     * Stores the tag in the arguments under the key "tag"; nothing in this class reads it back.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page only if the base-class loaded flag is set, pairing this call with the
        // onPageStart in lazyLoad.
        if (loaded) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Loads only when the page is both visible and has a view. A call made too early does
        // nothing, and the caller that completes the pair makes the load happen.
        if (visible && viewCreated) {
            // Starts every load at position 1. The else branch replaces it when the list already
            // exists.
            presenter.setPosition(1);
            // No adapter means the list has not been filled for this view yet. In that case the
            // presenter prepares and fetches from position 1. Otherwise no fetch happens and the
            // position becomes the last visible item, e.g. 17.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.prepareList();
                presenter.refreshList();
            } else {
                // keep the list at the layout manager's current position
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns per row; the presenter receives this same manager through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // The decoration arguments are passed as they stand and are interpreted by
        // SpaceItemDecoration.
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Set before loadData so its viewCreated guard can pass on this first call when the page
        // is already visible.
        viewCreated = true;
        loadData();
        // Registered after the first load, so pulling to refresh goes through onRefresh rather
        // than loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the presenter's NewsListView, which is how the presenter reaches
        // the recycler, swipe layout and floating buttons.
        presenter = new NewsArrivalPresenter(this);
    }

    /**
     * Item clicks are not handled here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        // The floating button views belong to IndexTodayNewsFragment and are fetched through its
        // static getters each time.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void refreshIndexHeader() {
        // Delegates the header update to IndexTodayNewsFragment's static refreshCurrentNum.
        IndexTodayNewsFragment.refreshCurrentNum();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view, and the fields are bound against it only
        // afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, and stored in the inherited rootView for
        // the base class to return.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh refreshes the parent index screen first and then reloads this list
        // through the presenter.
        IndexTodayNewsFragment.refreshAll();
        presenter.refreshList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name is the simple class name plus a fixed suffix, e.g.
        // "TodayNewsArrivalFragment_cid=shangxin".
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    /**
     * The page-change callbacks are implemented as no-ops.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls all bound fields through the generated unbind.
        ButterKnife.unbind(this);
    }
}
