/*
 * Shows the goods of one category, identified by the "cid" argument, in a two-column grid with
 * pull-to-refresh, a sort view, and loading and error panels. A TodayCategoryPresenterImpl drives
 * the screen through the GoodsListView getters. initPresenter creates the presenter, and initViews
 * configures the grid, marks the view ready and calls loadData, which starts the first load only
 * when the fragment is also visible. The float-button and cut-line views come from static
 * accessors on IndexTodayNewsFragment. lazyLoad and onInvisible bracket a StatAgent page visit
 * named after the category id.
 */
package com.alnotor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.alnotor.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.alnotor.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.fragment.view.GoodsListView;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 描述：今日爆料分类栏目 Fragment
 */

public class TodayCategoryFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
    com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {

  /**
   * These fields are filled in onCreateView by the view binder and nulled in onDestroyView.
   * Between those calls they are non-null, because every id is required.
   */
  @Bind(R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
  @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.order_view_today_category) GoodsListOrderByView orderView;
  IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

  @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
  @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
  @Bind(R.id.btn_error_reload) Button btnErrorReload;
  @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;
  @Bind(R.id.linear_loading) LinearLayout linearLoading;

  private GridLayoutManager gridLayoutManager;
  private TodayCategoryPresenter presenter;
  /**
   * Stays "" unless the "cid" argument is non-empty. getCategoryTag returns this value to the
   * presenter.
   */
  private String categoryId = "";

  /**
   * Only categoryId goes into the bundle, under "cid", which is the key createView reads back.
   */
  public static TodayCategoryFragment newInstance(String tabName, String categoryId) {
    Bundle bundle = new Bundle();
    bundle.putString("cid", categoryId);
    TodayCategoryFragment categoryFragment = new TodayCategoryFragment();
    categoryFragment.setArguments(bundle);
    return categoryFragment;
  }

  /**
   * Ends the StatAgent page opened in lazyLoad, but only while the inherited loaded flag is set.
   */
  @Override protected void onInvisible() {
    super.onInvisible();
    if (loaded) {
      StatAgent.onPageEnd();
    }
  }

  /**
   * Unlike the nine-nine list, the first load here has no host-activity check and also calls
   * initExtras before loadGoods.
   */
  @Override protected void loadData() {

    // Load only once the fragment is visible and its view is ready
    if (!visible || !viewCreated) {
      return;
    }

    // Sends position 1 first. If the list already has an adapter, it sends the grid's last visible
    // index as well, for example 7 when items 2 to 7 are on screen.
    presenter.updatePosition(1);

    if (recyclerGoodsList.getAdapter() == null) {
      presenter.initList();
      presenter.initExtras();
      presenter.loadGoods(70002);
    } else {
      presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
    }
  }

  /**
   * The refresh listener is registered before the first load. viewCreated is set just before
   * loadData so its guard can pass. presenter must already exist from initPresenter, because
   * loadData calls into it.
   */
  @Override protected void initViews() {
    recyclerGoodsList.setHasFixedSize(true);
    gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerGoodsList.setLayoutManager(gridLayoutManager);

    recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
    mSwipeToLoadLayout.setOnRefreshListener(this);

    viewCreated = true;
    loadData();
  }

  @Override public void initPresenter() {
    presenter = new TodayCategoryPresenterImpl(this);
  }

  @Override public Activity getHostActivity() {
    return activity;
  }

  @Override public BetterRecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override public String getCategoryTag() {
    return categoryId;
  }

  @Override public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override public GridLayoutManager getLayoutManager() {
    return gridLayoutManager;
  }

  /**
   * These accessors are static on IndexTodayNewsFragment, so every category fragment returns the
   * same float-button views.
   */
  @Override public RelativeLayout getFloatBtn() {
    return IndexTodayNewsFragment.getRelativeFloatBtn();
  }

  @Override public LinearLayout getFloatBtnNum() {
    return IndexTodayNewsFragment.getLinearFloatBtnNum();
  }

  @Override public TextView getFloatBtnNumCurrent() {
    return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
  }

  @Override public TextView getFloatBtnNumTotal() {
    return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
  }

  @Override public LinearLayout getFloatBtnToTop() {
    return IndexTodayNewsFragment.getLinearFloatBtnToTop();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onItemClick(int position) {
  }

  @Override public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override public GoodsListOrderByView getOrderByView() {
    return orderView;
  }

  @Override public Button getReloadButton() {
    return btnErrorReload;
  }

  /**
   * The cut-line view comes from the same static source as the float controls.
   */
  @Override public View getCutLineView() {
    return IndexTodayNewsFragment.getViewCutLine();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Reloads with 70001 on pull-to-refresh, whereas loadData's first load passes 70002.
   */
  @Override public void onRefresh() {
    presenter.loadGoods(70001);
  }

  @Override protected void createView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
    // Inflates the layout into the inherited rootView without attaching it, then reads the
    // category id from the arguments.
    rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

    String cId = getArguments().getString("cid");
    // A null or empty "cid" leaves categoryId at "".
    if (!TextUtils.isEmpty(cId)) {
      categoryId = cId;
    }

    Log.e("tabName------------>>>", "cid" + categoryId);
  }

  /**
   * Opens a StatAgent page named from the runtime class name plus the id, for example
   * "TodayCategoryFragment_cid=12" for cid 12. onInvisible closes it.
   */
  @Override
  protected void lazyLoad() {
    super.lazyLoad();

    StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=" + categoryId);
  }

  /**
   * Unbinding after super nulls every bound field, so the getters return null until the view is
   * created again.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }
}
