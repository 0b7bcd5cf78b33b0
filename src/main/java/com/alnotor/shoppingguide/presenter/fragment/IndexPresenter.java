/*
 * Drives the home "today" screen: it loads the category tabs into a pager, shows a floating ad,
 * and wires the error reload button, the search entry and a category popup grid. loadTitle fetches
 * home/tabs and builds the pager and tab layout once, through initTabs. initTabs also fills the
 * shared titles list that initPopGrid shows. loadFloatAd fetches home/float-ad and shows or hides
 * the ad view. Each request is signed with the host activity, runs on an IO thread and reports
 * back on the main thread.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.StartPageBean;
import com.alnotor.shoppingguide.model.response.ResponseCategory;
import com.alnotor.shoppingguide.model.response.ResponseFloatAd;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.ui.activity.SearchGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.alnotor.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.fragment.view.IndexView;
import com.alnotor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.alnotor.shoppingguide.util.picload.ImageLoader;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 首页-今日：分类标签、分类弹窗、悬浮广告、搜索入口
 */
public class IndexPresenter {

    private IndexView view;
    private Activity activity;
    /**
     * Filled by initTabs and read by initPopGrid. Before the first successful loadTitle it is
     * empty.
     */
    private List<String> titles = new ArrayList<>();

    public IndexPresenter(IndexView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /**
     * 加载首页分类标签：第一个为“上新”，其后每个分类一页
     */
    public void loadTitle() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/tabs"));
        ApiClient.create(ApiClient.BASE_URL).getCategories(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategory>() {
                    @Override
                    public void call(ResponseCategory response) {
                        // A successful reply hides the error layout.
                        if (response.getStatus() == 0) {
                            view.getErrorReloadLayout().setVisibility(View.GONE);
                            // Tabs are built only while the pager has no adapter, so later
                            // successful reloads leave the existing tabs untouched.
                            if (view.getViewPager().getAdapter() == null) {
                                initTabs(response.getData());
                            }
                        } else {
                            // A bad status or a network error shows the error layout. Its button,
                            // wired in initReload, repeats this request.
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initTabs(List<ResponseCategory.Category> categories) {
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabEntity> tabEntities = new ArrayList<>();
        // Cleared before refilling, and the fixed first tab goes in ahead of the categories.
        // Example: a reply with two categories gives three titles, three fragments and three tab
        // entities, with the categories in server order after the first.
        titles.clear();
        titles.add("上新");
        fragments.add(TodayNewsArrivalFragment.newInstance("shangxin"));
        for (ResponseCategory.Category category : categories) {
            titles.add(category.getName());
            fragments.add(TodayCategoryFragment.newInstance(category.getName(), category.getCid()));
        }
        // One tab entity per title, so tab i matches page i.
        for (String title : titles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(title);
            tabEntities.add(tabEntity);
        }
        // Uses the child fragment manager because the pages live inside this screen's fragment.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getBaseFragment().getChildFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabEntities);
    }

    /**
     * 悬浮按钮回到未显示状态
     */
    public void refreshCurrentNum() {
        // Reaches the float button through a static accessor on IndexTodayNewsFragment rather than
        // through the view.
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
    }

    /**
     * Sends the same request as loadFloatAd.
     */
    public void refreshFloatAd() {
        loadFloatAd();
    }

    /**
     * 加载失败时的“重新加载”
     */
    public void initReload() {
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the tabs and also re-fetches the floating ad.
                loadTitle();
                loadFloatAd();
            }
        });
    }

    /**
     * 悬浮广告：点击按类型打开商品或网页
     */
    public void loadFloatAd() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/float-ad"));
        ApiClient.create(ApiClient.BASE_URL).getFloatAd(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFloatAd>() {
                    @Override
                    public void call(ResponseFloatAd response) {
                        final StartPageBean ad = response.getData();
                        // The ad is hidden on a bad status, a null ad or a request error, so a
                        // failed refresh also removes an ad shown earlier.
                        if (response.getStatus() != 0 || ad == null) {
                            view.getFloatAdView().setVisibility(View.GONE);
                            return;
                        }
                        view.getFloatAdView().setVisibility(View.VISIBLE);
                        ImageLoader.load(activity, ad.getImage(), view.getFloatAdImage());
                        // The listener captures this response's ad and replaces any listener set
                        // by an earlier load.
                        view.getFloatAdImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFloatAd(ad);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getFloatAdView().setVisibility(View.GONE);
                    }
                });
    }

    private void openFloatAd(StartPageBean ad) {
        // Type 1 treats the ad URL as a goods id and opens goods detail with source 20008. Any
        // other type opens the URL in WebViewAdActivity with intent type 30000.
        if (ad.getType() == 1) {
            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
            intentBean.setId(ad.getUrl());
            intentBean.setFromType(20008);
            GoodsDetailRouter.openGoodsDetail(activity, intentBean);
        } else {
            Intent intent = new Intent(activity, WebViewAdActivity.class);
            intent.putExtra("WebViewaddress", ad.getUrl());
            intent.putExtra("intentType", 30000);
            activity.startActivity(intent);
        }
    }

    public void toSearch() {
        Intent intent = new Intent(activity, SearchGoodsListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 分类弹窗：全部标签
     */
    public void initPopGrid() {
        // Shows the shared titles list as plain one-line items, using a platform layout.
        view.getGridView().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
    }
}
