/*
 * Shows one category of goods in a two-column grid with pull-to-refresh, a sort view, and loading
 * and error-reload panels. All list work goes to a NineNineListPresenterImpl, which reaches these
 * views through the OrderedGoodsListView getters. The category arrives as the "category_tag"
 * argument from newInstance and is read in createView. initViews creates the presenter, and
 * initData sets up the grid, marks the view ready and asks for the first load. lazyLoad and
 * onInvisible bracket a StatAgent page visit named after the category.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.alnotor.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.alnotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.alnotor.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.alnotor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 描述：九块九商品列表页
 */
public class NineNineListFragment extends BaseChildFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
    com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGoodsListView {
  /**
   * The class simple name, used as the prefix of the StatAgent page name in lazyLoad.
   */
  private static String TAG = NineNineListFragment.class.getSimpleName();

  /**
   * These fields are filled by the view binder in onCreateView and nulled in onDestroyView, so
   * they are only usable between those two calls.
   */
  @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
  @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
  @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
  @Bind(R.id.btn_error_reload) Button btnErrorReload;
  @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;
  @Bind(R.id.order_view_nine_nine_list) GoodsListOrderByView orderView;
  @Bind(R.id.linear_loading) LinearLayout linearLoading;

  private GridLayoutManager gridLayoutManager;
  private NineNineListPresenter presenter;

  /**
   * StatAgent.onPageEnd closes the page that lazyLoad opened with onPageStart. The inherited
   * loaded flag keeps it from running while that flag is unset.
   */
  @Override protected void onInvisible() {
    super.onInvisible();
    if (loaded) {

      Logger.debug("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.tabActive);
      Logger.debug("STAT_LOG_TAG-onInvisible->" + categoryTag);

      StatAgent.onPageEnd();
    }
  }

  /**
   * Stays "" when the argument is missing or empty. getCategoryTag hands it to the presenter, and
   * it also appears in the log lines and the page name.
   */
  private String categoryTag = "";

  /**
   * The key written here must match the one createView reads. A null or empty tag leaves
   * categoryTag at its "" default.
   */
  public static NineNineListFragment newInstance(String categoryTag) {
    Bundle bundle = new Bundle();
    bundle.putString("category_tag", categoryTag);
    NineNineListFragment listFragment = new NineNineListFragment();
    listFragment.setArguments(bundle);
    return listFragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * Runs only when both inherited flags are true, so calls made before initData sets viewCreated,
   * or while the fragment is hidden, do nothing.
   */
  @Override protected void loadData() {
    // Load only once the fragment is visible and its view is ready
    if (!visible || !viewCreated) {
      return;
    }

    Logger.debug("STAT_LOG_TAG-->" + categoryTag);

    // Position 1 is always sent first. When an adapter already exists, updatePosition is called
    // again with the last visible index: for example 11 when the grid shows items 6 to 11, or -1
    // (RecyclerView.NO_POSITION) when nothing is visible.
    presenter.updatePosition(1);
    if (recyclerGoodsList.getAdapter() == null) {
      // With no host activity the first load is skipped, and the adapter stays null, so the next
      // loadData call takes this branch again.
      if (activity != null) {
        presenter.initList();
        presenter.loadGoods(70002);
      }
    } else {
      presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
    }
  }

  /**
   * Builds a grid with two columns per row. viewCreated must be set before loadData is called, or
   * its guard returns early. The refresh listener is attached only after the first load has been
   * requested.
   */
  @Override protected void initData() {
    recyclerGoodsList.setHasFixedSize(true);
    gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerGoodsList.setLayoutManager(gridLayoutManager);

    recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

    viewCreated = true;

    loadData();

    mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  /**
   * Creates the presenter with this fragment as its view. loadData and onRefresh both call into
   * presenter, so it must exist before either of them runs.
   */
  @Override public void initViews() {
    presenter = new NineNineListPresenterImpl(this);
  }

  @Override public Activity getHostActivity() {
    return activity;
  }

  @Override public BetterRecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override public String getCategoryTag() {
    return categoryTag;
  }

  @Override public GoodsListOrderByView getOrderByView() {
    return orderView;
  }

  @Override public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override public GridLayoutManager getLayoutManager() {
    return gridLayoutManager;
  }

  /**
   * The float controls come from static accessors on IndexNineNineFragment, so every instance of
   * this fragment hands the presenter the same views.
   */
  @Override public RelativeLayout getFloatBtn() {
    return IndexNineNineFragment.getFloatBtnLayout();
  }

  @Override public LinearLayout getFloatBtnNum() {
    return IndexNineNineFragment.getFloatNumLayout();
  }

  @Override public TextView getFloatBtnNumCurrent() {
    return IndexNineNineFragment.getCurrentNumText();
  }

  @Override public TextView getFloatBtnNumTotal() {
    return IndexNineNineFragment.getTotalNumText();
  }

  @Override public LinearLayout getFloatBtnToTop() {
    return IndexNineNineFragment.getFloatToTopLayout();
  }

  /**
   * Binds the annotated fields against the root view that the base class returns. onDestroyView
   * undoes this with ButterKnife.unbind.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override public Button getReloadButton() {
    return btnErrorReload;
  }

  /**
   * Opens the StatAgent page. For the tag "shoes" the page name is
   * "NineNineListFragment_categoryTag=shoes", and onInvisible later closes it with onPageEnd.
   */
  @Override public void lazyLoad() {
    super.lazyLoad();
    Logger.debug("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.tabActive);
    Logger.debug("STAT_LOG_TAG-onVisible->" + categoryTag);

    StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Sets the inherited rootView without attaching it to container.
    rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);

    String categoryTagBundle = getArguments().getString("category_tag");

    // Only a non-empty tag replaces the "" default, so both a null and an empty argument leave
    // categoryTag unchanged.
    if (!TextUtils.isEmpty(categoryTagBundle)) {
      categoryTag = categoryTagBundle;
    }
  }

  /**
   * SwipeToLoadLayout calls this on pull-to-refresh once initData has registered the fragment. It
   * passes 70001, whereas loadData's first load passes 70002.
   */
  @Override public void onRefresh() {
    presenter.loadGoods(70001);
  }

  @Override public void onItemClick(int position) {
  }

  @Override public void onStart() {
    super.onStart();

    Logger.debug("STAT_LOG_TAG-onStart->" + categoryTag);
  }

  /**
   * Unbinding after super nulls every bound field, so the view getters return null from here on.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onResume() {
    super.onResume();

    Logger.debug("STAT_LOG_TAG-onResume->" + categoryTag);
  }

  @Override public void onPause() {
    super.onPause();

    Logger.debug("STAT_LOG_TAG-onPause->" + categoryTag);
  }
}
