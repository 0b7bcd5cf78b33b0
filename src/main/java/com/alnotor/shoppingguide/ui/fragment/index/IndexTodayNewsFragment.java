/*
 * Shows the home-page tab: a swipeable pager with a tab strip, a search box, an error and reload
 * area, a draggable floating ad and a drop-down grid for jumping straight to a page. Views come
 * from two sources: ButterKnife fills the annotated instance fields, while createView fills static
 * fields by hand so that static methods and other classes can reach them. An IndexPresenter,
 * created in initPresenter and kept statically, does the loading and fills the views through the
 * IndexView getters. The drop-down is opened and closed only through togglePop, which records its
 * state in popState, 0 for closed and 1 for open.
 */
package com.alnotor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.fragment.IndexPresenter;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.view.IndexView;
import com.alnotor.shoppingguide.ui.widget.DragFloatView;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.alnotor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @desc : 首页-Today最新
 */
public class IndexTodayNewsFragment extends BaseFragment implements IndexView, View.OnClickListener {
    /**
     * Static, so it is shared by all instances and points to the pager of whichever instance last
     * ran createView.
     */
    public static HackyViewPager viewPager;// ViewPager
    public static ViewParent touchParent;// 横向列表滑动时阻止ViewPager拦截
    private static LinearLayout layoutTodayPop;// 今日最新弹出布局
    private static ImageView imgTodayDeploy;// 展开\收起图标
    private static GridView gridTodayDeployPop;// 具体细分弹窗列表
    private static Animation deployAnim, popAnim, layoutDismissAnim; //展开动画，GridView显示动画，布局消失动画
    /**
     * The static methods below call through this, so they throw a NullPointerException if used
     * before initPresenter has run.
     */
    private static IndexPresenter presenter;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//图标
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;//搜索框
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;// Logo背景色
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//今日最新
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;// 展开收起按钮
    private CustomTabLayout customTabLayout;// tab
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;//Tab布局
    @Bind(R.id.tab)
    FrameLayout tab;//Tab布局
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//错误提示
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//重新加载布局
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;// AD
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;// 分割线
    private static TextView tvTodayChoseType;// 已选类型提示
    private static View viewPopClose;// 关闭弹窗区域
    private static int popState;// 弹框状态
    private static TextView tvFloatBtnNumCurrent; //悬浮按钮-当前数
    private static TextView tvFloatBtnNumTotal; //悬浮按钮-总数
    private static LinearLayout linearFloatBtnNum; //悬浮按钮-数字布局
    private static LinearLayout linearFloatBtnToTop; //返回顶部
    private static RelativeLayout relativeFloatBtn; //悬浮按钮整体布局
    private static LinearLayout linearTitleTodayNew; // 标题布局
    private static View viewCutLine; // 分割线

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static void refreshCurrentNum() {
        presenter.refreshCurrentNum();
    }

    /**
     * Reloads the title and counter and refreshes the floating ad, as initViews does on first
     * show, but without the reload setup or the listeners.
     */
    public static void refreshAll() {
        presenter.loadTitle();
        presenter.refreshCurrentNum();
        presenter.refreshFloatAd();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields from the returned view; onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, view);
        Logger.debug("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment view requires; the static
        // fields below are filled from it by id rather than through ButterKnife.
        rootView = inflater
                .inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // The pager itself starts as the parent whose touch interception horizontal lists are
        // meant to block.
        touchParent = viewPager;
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
    }

    @Override
    protected void initViews() {
        // The tab strip is inflated into the tab frame and looked up before any presenter call, so
        // getTabLayout already returns it while the presenter loads the titles.
        tab.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadTitle();
        presenter.refreshCurrentNum();
        presenter.initReload();
        presenter.loadFloatAd();
        // Listeners are set last, after the presenter has started loading.
        initListener();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Logger.debug("STAT_LOG_TAG-START->tab_today");
    }

    /**
     * 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end mark is logged only when the base class reports the page as loaded, so no end
        // mark is written for a page that never loaded.
        if (loaded) {
            Logger.debug("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search box uses this listener; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    /**
     * Records a statistics event, closes the drop-down if it is open, then lets the presenter open
     * search.
     */
    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    /**
     * 监听
     */
    private void initListener() {
        linearTitleTodayRec.setOnClickListener(this);
        // Reset to closed each time the listeners are set, matching the hidden popup.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This animation is attached but not started; togglePop replaces it, and assigning
                // it here keeps deployAnim non-null before togglePop calls reset on it.
                deployAnim = AnimationUtils
                        .loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnim);
                // The choice follows popState, not visibility: togglePop(false) sets it to 0 at
                // once, so a click during the closing animation opens the grid again.
                if (popState == 0) {
                    initPopList();
                    IndexTodayNewsFragment.togglePop(true);
                } else if (popState == 1) {
                    IndexTodayNewsFragment.togglePop(false);
                    viewPager.setFocusable(false);
                }
            }
        });


    }

    /**
     * 设置弹窗列表
     */
    private void initPopList() {
        // Runs on every opening, so the grid is refilled and its item listener is set again each
        // time.
        presenter.initPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager page index, so the grid has to
                // list its items in page order.
                selectTab(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void selectTab(final int position) {
        // Closing first lets the dismiss animation run while the pager scrolls smoothly to the
        // chosen page.
        IndexTodayNewsFragment.togglePop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 拦截返回键
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns true when the key is consumed. Back with the popup shown closes it and returns
        // true, back with the popup hidden returns false so the caller can handle it, and any
        // other key returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                IndexTodayNewsFragment.togglePop(false);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 展开/收起弹窗
     */
    private static void togglePop(boolean choseState) {
        // Opening restarts the 0 to 180 rotation of the arrow, shows the layout, animates the grid
        // in and sets popState to 1.
        if (choseState) {   //显示
            deployAnim.reset();
            deployAnim = AnimationUtils
                    .loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils
                    .loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {    //隐藏
            // isShown is false if the layout or any ancestor is not visible, so closing an already
            // closed popup does nothing and popState keeps its value.
            if (!layoutTodayPop.isShown()) {
                return;
            }
            deployAnim.reset();
            deployAnim = AnimationUtils
                    .loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployAnim);
            popAnim = AnimationUtils
                    .loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnim);
            layoutDismissAnim = AnimationUtils
                    .loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_layout_dismiss);
            // The layout is hidden only when the grid's dismiss animation ends, so that animation
            // stays visible; the chosen-type text goes away as soon as it starts.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            popState = 0;
        }
    }

    /**
     * Stores content under the key "tag" in the arguments bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("tag", content);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * These getters give the presenter the views through IndexView; the ones backed by annotated
     * fields return null after onDestroyView.
     */
    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getHotSearchTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getFloatAdView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("Frag_status------->", "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the annotated fields; the static view fields keep their last values until the
        // next createView.
        ButterKnife.unbind(this);
        Logger.debug("Frag_status------->", "onDestroyView");
    }
}
