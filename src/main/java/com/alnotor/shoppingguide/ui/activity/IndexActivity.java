/*
 * Hosts the home screen's three pages in a NoScrollViewPager, with a row of bottom text tabs that
 * select them, and fetches the app configuration once to store it locally. initViews builds the
 * pages and adapter and selects page 0. initListeners wires each bottom child as a tab, and
 * onClick and selectTab keep the pager and the tab colours in step. Back-key presses are first
 * offered to the visible page's fragment class, and default handling runs only if that class does
 * not consume them.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.alnotor.shoppingguide.dao.AppConfigDao;
import com.alnotor.shoppingguide.model.response.ResponseAppConfig;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 首页：今日、9.9、我的 三个标签页
 */
public class IndexActivity extends BaseIndexActivity {

    private NoScrollViewPager viewPager;
    private LinearLayout bottomLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager_index);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_index_bottom);
        // Fragment order must match the order of the bottom layout's children, because a tab's
        // child index is used directly as the page index.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IndexTodayNewsFragment.newInstance("today"));
        fragments.add(IndexNineNineFragment.newInstance("nine"));
        fragments.add(IndexPersonalFragment.newInstance("personal"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(Arrays.asList("今日", "9.9", "我的"), fragments);
        // With three pages, a limit of 2 keeps both other pages attached from any position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Starts on the first page so that the tab colours match the pager at launch.
        selectTab(0);
    }

    /**
     * 加载应用配置（客服、分享、订单等地址）
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("app/config"));
        ApiClient.create(ApiClient.BASE_URL).getAppConfig(ParamSigner.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppConfig>() {
                    @Override
                    public void call(ResponseAppConfig response) {
                        // Only a status of 0 stores the returned data; this call saves nothing for
                        // any other status or for a failed request.
                        if (response.getStatus() == 0) {
                            new AppConfigDao().save(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void initExtras() {
    }

    @Override
    protected void initListeners() {
        // Each child of the bottom layout becomes a tab, and this activity handles its clicks in
        // onClick.
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            bottomLayout.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view's index among its siblings is the page index, so the third child opens
        // page 2.
        selectTab(bottomLayout.indexOfChild(v));
    }

    /**
     * Moves to the page without animation and repaints every tab, so only the tab at position
     * shows the enabled colour.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position, false);
        // Each child is cast to TextView, so the bottom layout may contain only TextViews.
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            ((TextView) bottomLayout.getChildAt(i)).setTextColor(getResources().getColor(i == position
                    ? R.color.color_new_top_tab_enabled : R.color.color_new_top_tab_disabled));
        }
    }

    /**
     * 返回键先交给当前标签页处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible page chooses which fragment class answers: page 0 uses handleBackKey, page 1
        // uses the nine-nine fragment, and any other index uses the personal fragment.
        int current = viewPager.getCurrentItem();
        boolean handled = current == 0 ? IndexTodayNewsFragment.handleBackKey(keyCode, event)
                : current == 1 ? IndexNineNineFragment.isNotBackKey(keyCode, event)
                : IndexPersonalFragment.isNotBackKey(keyCode, event);
        // A true answer from the fragment consumes the key; otherwise the base activity handles it
        // as usual.
        return handled || super.onKeyDown(keyCode, event);
    }
}
