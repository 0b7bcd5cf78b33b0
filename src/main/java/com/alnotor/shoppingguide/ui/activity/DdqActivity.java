/*
 * Hosts a pager under a tab strip, with a title bar, a back button and a loading panel.
 * DdqPresenter fills them, reaching the views through the PagerScreenView methods and the public
 * getters here. Views arrive in two ways: five through @Bind and ButterKnife.bind in onCreate, and
 * the floating-button views and tab layout by hand in initData. initViews must run before
 * initData, which ends by asking the presenter to load sessions once every view field is assigned.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.DdqPresenter;
import com.alnotor.shoppingguide.presenter.apresenter.contract.RefreshPresenter;
import com.alnotor.shoppingguide.ui.activity.view.PagerScreenView;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.alnotor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日抢活动
 */

public class DdqActivity extends BaseActivity implements PagerScreenView {

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.tv_ddq_list_title)
    TextView tvDdqListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Lives in a separately inflated layout that is added to the tab container, so it is looked up
     * by hand; it stays null until initData inflates that layout.
     */
    CustomTabLayout tabLayout;
    private RelativeLayout floatBtn;
    /**
     * Starts empty and is handed out by reference through getTabItems, so whoever fills it through
     * the getter changes this activity's own list.
     */
    List<TabEntity> tabItems = new ArrayList<>();
    private LinearLayout floatBtnNum;
    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;
    private LinearLayout floatBtnToTop;

    private RefreshPresenter presenter;

    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public List<TabEntity> getTabItems() {
        return tabItems;
    }

    public LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_ddq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These views come from findViewById rather than @Bind, so a missing id leaves the field
        // null instead of throwing.
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);

        tvDdqListTitle.setText("咚咚抢-每日三场 限时疯抢");
        linearLeftBack.setOnClickListener(this);
        // Inflating with tab as parent but attachToRoot false gives the view layout params from
        // the FrameLayout without adding it, which is why addView follows. tabLayout is then
        // searched only inside tab.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_ddq, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Runs last, so every view field and getter the presenter may use is already set.
        presenter.loadSessions();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void initViews() {
        presenter = new DdqPresenter(this);
    }

    public void onBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                onBack();
                break;
        }
    }

    /**
     * The PagerScreenView methods below hand the presenter this activity and the bound views.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public FrameLayout getFrameLayout() {
        return tab;
    }

}
