/*
 * Shows one list page per category, with a custom tab strip above the pager, and gets the
 * categories from a single signed request made in initData. The response becomes parallel lists of
 * titles, CategoryFragment pages and tab entities, which back both the adapter and the tab strip.
 * The pending request is held in a SerialSubscription and cancelled in onDestroy. The
 * floating-button views are found in initViews and handed out through public getters.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.alnotor.shoppingguide.model.response.ResponseCategory;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.fragment.CategoryFragment;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.alnotor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.alnotor.shoppingguide.util.common.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 9.9包邮：每个9.9分类一页
 */
public class NineNieActivity extends BaseActivity {

    /**
     * The floating-button views stay null until initViews assigns them, so the getters return null
     * if they are called earlier.
     */
    private RelativeLayout floatBtn;
    private LinearLayout floatBtnNum;
    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;
    private LinearLayout floatBtnToTop;
    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    /**
     * Holds the category request so that onDestroy can cancel it; setting a new subscription
     * unsubscribes the previous one.
     */
    private final SerialSubscription loadSubscription = new SerialSubscription();

    public RelativeLayout getFloatBtn() {
        return floatBtn;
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
        return R.layout.activity_nine_nie;
    }

    @Override
    protected void initBeforeView() {
    }

    @Override
    public void initViews() {
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        FrameLayout tab = (FrameLayout) findViewById(R.id.tab);
        // The indicator layout is inflated without attaching so it can be added to the frame
        // explicitly. The tab-layout lookup below searches inside the frame, so it must come after
        // this addView.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    /**
     * 加载9.9分类，每个分类一个列表页
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("nine/categories"));
        // A status of 0 builds the pages. A non-zero status shows nothing and no toast, while a
        // failed request shows a retry toast.
        loadSubscription.set(ApiClient.create(ApiClient.BASE_URL).getCategories(ParamSigner.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategory>() {
                    @Override
                    public void call(ResponseCategory response) {
                        if (response.getStatus() == 0) {
                            showCategories(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.show("网络不给力，请稍后重试");
                    }
                }));
    }

    /**
     * Builds the three lists in one pass, so index i in each list refers to the same category, and
     * the pager page at i matches the tab at i. An empty category list gives an adapter with no
     * pages and no tabs.
     */
    private void showCategories(List<ResponseCategory.Category> categories) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabEntity> tabEntities = new ArrayList<>();
        for (ResponseCategory.Category category : categories) {
            titles.add(category.getName());
            // Each page is keyed by the category's cid, while the category's name is used for both
            // the adapter title and the tab title.
            fragments.add(CategoryFragment.newInstance(category.getCid()));
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(category.getName());
            tabEntities.add(tabEntity);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        // The tab strip receives the pager only after the pager's adapter is set, with one entity
        // per page.
        tabLayout.setViewPager(viewPager, tabEntities);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
        // The back button is the only click this activity handles.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a request that is still running, so its callbacks cannot touch views after the
        // activity is destroyed.
        loadSubscription.unsubscribe();
        super.onDestroy();
    }
}
