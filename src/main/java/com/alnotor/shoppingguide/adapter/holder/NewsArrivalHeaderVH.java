/*
 * Fills the header row of a new-arrivals list with a top banner, a navigation grid, a news-flash
 * ticker, a horizontal hot-goods list, a promotion ad banner and a title. bindData stores its
 * inputs and runs the section initialisers in a fixed order. The ad section stores the server's ad
 * list as database rows of type 90003 and carries over each ad's stored times. It then decides
 * from close_after and a 24-hour interval whether to show the banner at all, and picks either
 * every ad or one random ad. Clicks in every section route by type code to a goods detail page, a
 * web view or one of several list screens.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.NavigationAdapter;
import com.alnotor.shoppingguide.adapter.RecNewsArrivalHotGoodsAdapter;
import com.alnotor.shoppingguide.db.AdDataDaoImpl;
import com.alnotor.shoppingguide.db.dao.AdDataDao;
import com.alnotor.shoppingguide.model.AdNewsFlashBean;
import com.alnotor.shoppingguide.model.AdPopularizeInfoBean;
import com.alnotor.shoppingguide.model.AdPopularizeListBean;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.TodayNewBannerBean;
import com.alnotor.shoppingguide.model.TodayNewNavigationBean;
import com.alnotor.shoppingguide.model.db.Ad_Popularize_Data;
import com.alnotor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.CategoryGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.NineNieActivity;
import com.alnotor.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.widget.NoScrollGridView;
import com.alnotor.shoppingguide.ui.widget.newsflash.NewsFlashItem;
import com.alnotor.shoppingguide.ui.widget.newsflash.NewsFlashView;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.common.ToastUtil;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.format.TimeFormatUtil;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.List;

public class NewsArrivalHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Both banners are looked up in the constructor with findViewById instead of being bound by
     * ButterKnife.
     */
    public ConvenientBanner todayBanner;
    public ConvenientBanner adBanner;
    @Bind(R.id.grid_news_arrival_navigation)
    NoScrollGridView grid_news_arrival_navigation;
    @Bind(R.id.linear_news_arrival_navigation)
    LinearLayout linear_news_arrival_navigation;
    @Bind(R.id.header_news_arrival_newsflash_base)
    LinearLayout header_news_arrival_newsflash_base;
    @Bind(R.id.header_news_arrival_newsflash)
    NewsFlashView header_news_arrival_newsflash;
    @Bind(R.id.header_news_arrival_banner_ad_base)
    LinearLayout header_news_arrival_banner_ad_base;
    @Bind(R.id.header_news_arrival_recycler_hot)
    RecyclerView mRecyclerViewHot;
    @Bind(R.id.header_news_arrival_tv_total)
    TextView mTvTotal;
    // 公共
    private Context appContext;
    private Activity activity;
    /**
     * The fields from here through hotGoodsList hold null until bindData assigns them, and the
     * init methods read them without null checks.
     */
    private List<TodayNewBannerBean> bannerList;
    private List<TodayNewNavigationBean> navigationList;
    private ResponseAdNewsFlash newsFlashResponse;
    private AdPopularizeInfoBean newsFlashInfo;
    private LinearLayoutManager hotLayoutManager;
    private List<GoodsNormalBean> hotGoodsList;
    /**
     * Replaced by the response's list in initNewsFlash; ticker clicks index into it by position.
     */
    private List<AdNewsFlashBean> newsFlashList = new ArrayList<>();
    /**
     * Replaced by the bindData argument, so it can become null; initAdPopularize then skips the
     * whole ad section.
     */
    private AdPopularizeInfoBean adInfo = new AdPopularizeInfoBean();
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();
    private List<Ad_Popularize_Data> adDataList = new ArrayList<>();
    /**
     * Holds the database rows of ad type 90003, first as read in bindData and then again after the
     * rows are rewritten.
     */
    private List<Ad_Popularize_Data> adLocalList = new ArrayList<>();
    /**
     * The ads actually handed to adBanner: either the whole of adLocalList or a single random
     * entry from it.
     */
    private List<Ad_Popularize_Data> adShowList = new ArrayList<>();
    private AdDataDao adDataDao;
    // 导航

    private NavigationAdapter navAdapter;
    // 热销商品
    private RecNewsArrivalHotGoodsAdapter hotGoodsAdapter;

    /**
     * The activity is kept for starting screens and stat calls, while its application context
     * feeds the adapters and size math.
     */
    public NewsArrivalHeaderVH(View itemView, Activity activity) {
        super(itemView);
        // Must run before anything touches the @Bind fields.
        ButterKnife.bind(this, itemView);
        todayBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner);
        adBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner_ad);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        adDataDao = new AdDataDaoImpl();
    }

    // 初始化Banner
    private void initTodayBanner() {
        // An empty list leaves the banner untouched; a null list throws, so bindData must set
        // bannerList first.
        if (bannerList.size() > 0) {
            // Only with two or more pages does the banner loop and get the two-drawable page
            // indicator; a single page neither loops nor gets an indicator.
            if (bannerList.size() > 1) {
                todayBanner.setCanLoop(true);
                todayBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                todayBanner.setCanLoop(false);
            }
            // Each created page holder gets a click listener that reads the bannerList field at
            // click time, so a later bindData changes what earlier pages open.
            todayBanner.setPages(new CBViewHolderCreator<NewBannerHolder>() {
                @Override
                public NewBannerHolder createHolder() {
                    NewBannerHolder holder = new NewBannerHolder();
                    holder.setListener(new NewBannerHolder.NewBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            StatAgent.onContentClick(activity, bannerList.get(position).getCi(), bannerList.get(position).getCn());
                            Logger.debug("NewsArrivalHeaderVH_today_banner-->" + bannerList.get(position).getCi() + "-" + bannerList.get(position).getCn());
                            // Type 1 treats the url as a goods id and opens its detail page with
                            // fromType 20008. Type 2 opens it in WebViewAdActivity. Any other type
                            // only records the stat click.
                            if (bannerList.get(position).getType() == 1) {
                                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                intentGoodsDetailBean.setId(bannerList.get(position).getUrl());
                                intentGoodsDetailBean.setFromType(20008);
                                GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                            } else if (bannerList.get(position).getType() == 2) {
                                Intent intent = new Intent(activity, WebViewAdActivity.class);
                                intent.putExtra("WebViewaddress", bannerList.get(position).getUrl());
                                intent.putExtra("intentType", 30000);
                                activity.startActivity(intent);
                            }
                        }
                    });
                    return holder;
                }
            }, bannerList);
        }
    }

    // 初始化Navigation
    private void initNavigation() {
        if (navigationList.size() > 0) {
            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) grid_news_arrival_navigation.getLayoutParams();
            // The grid height is computed from the item count divided by 4.0. For example, 6 items
            // give 1.5, and PriceFormatter.ceil of that, times 90.0 dp, is converted to pixels.
            double mul = navigationList.size() / 4.0;
            layoutParams.height = DensityUtil.dp2px(appContext, PriceFormatter.ceil(mul) * 90.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            grid_news_arrival_navigation.setLayoutParams(layoutParams);
            // A new adapter is built on every bind, and the click listener reads the current one
            // through the navAdapter field.
            navAdapter = new NavigationAdapter(appContext, navigationList);
            grid_news_arrival_navigation.setAdapter(navAdapter);
            // 设置监听
            grid_news_arrival_navigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    handleNavigationClick(navAdapter.getNavigation(position));
                }
            });
        }
    }

    // 初始化newsFlash
    private void initNewsFlash() {
        // newsFlashResponse itself must be non-null. If its data or info is null, the section's
        // visibility is left as it was.
        if (newsFlashResponse.getData() != null) {
            newsFlashInfo = newsFlashResponse.getData().getInfo();
            if (newsFlashInfo != null) {
                newsFlashList = newsFlashResponse.getData().getList();
                Logger.debug("NewsArrivalHeaderVH_content_source--size--local" + newsFlashList.size());
                // The list returned by getList must be non-null. When it is empty the flash area
                // is hidden.
                if (newsFlashList.size() > 0) {
                    header_news_arrival_newsflash_base.setVisibility(View.VISIBLE);
                    List<NewsFlashItem> newsFlashItemList = new ArrayList<>();
                    // Items are converted in order, so a ticker position also indexes
                    // newsFlashList in the click handler.
                    for (AdNewsFlashBean bean : newsFlashList) {
                        NewsFlashItem item = new NewsFlashItem();
                        item.setTitle(bean.getFlash_title());
                        item.setContent(bean.getFlash_content());
                        newsFlashItemList.add(item);
                    }
                    showNewsFlash(newsFlashItemList);
                } else {
                    header_news_arrival_newsflash_base.setVisibility(View.GONE);
                }
            }
        }
    }

    // 初始化热销商品
    private void initHotGoods() {
        // With an empty list, the RecyclerView keeps whatever layout and adapter it had before.
        if (hotGoodsList.size() > 0) {
            hotLayoutManager = new LinearLayoutManager(activity);
            hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(hotLayoutManager);
            // 添加分割线间隙
            if (hotGoodsAdapter == null) {
                mRecyclerViewHot.addItemDecoration(new SpaceItemDecoration(10005, 8));
            }
            // On later binds the existing adapter just receives the new list, and the click
            // handler below reads items from it at click time.
            if (hotGoodsAdapter != null) {
                hotGoodsAdapter.setGoods(hotGoodsList);
            } else {
                hotGoodsAdapter = new RecNewsArrivalHotGoodsAdapter(appContext, hotGoodsList);
                hotGoodsAdapter.setOnItemClickListener(new RecNewsArrivalHotGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Logger.debug("NewsArrivalHeaderVH--goods_hot" + hotGoodsAdapter.getItem(position).getCi() + "-" + hotGoodsAdapter.getItem(position).getCn());
                        StatAgent.onContentClick(activity, hotGoodsAdapter.getItem(position).getCi(), hotGoodsAdapter.getItem(position).getCn());
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId(hotGoodsAdapter.getItem(position).getId());
                        intentGoodsDetailBean.setImage(hotGoodsAdapter.getItem(position).getImage());
                        intentGoodsDetailBean.setFromType(20008);
                        intentGoodsDetailBean.setGoodsName(hotGoodsAdapter.getItem(position).getTitle());
                        intentGoodsDetailBean.setPrice(hotGoodsAdapter.getItem(position).getPrice());
                        intentGoodsDetailBean.setCoupon_value(hotGoodsAdapter.getItem(position).getCoupon_value());
                        intentGoodsDetailBean.setSell_num(hotGoodsAdapter.getItem(position).getSell_num());
                        GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(hotGoodsAdapter);
                // Registered only together with the first adapter, so the touch listener is added
                // once.
                setHotScrollListener();
            }
        }
    }

    // 初始化推广广告
    private void initAdPopularize() {
        // Every server ad becomes a row of ad type 90003. A stored row with the same ad_id passes
        // on its show_time and server_time, and if several rows match, the last one wins.
        if (adInfo != null) {
            adDataList = new ArrayList<>();
            for (AdPopularizeListBean bean : adPopularizeList) {
                Ad_Popularize_Data data = new Ad_Popularize_Data();
                data.setAd_id(bean.getAd_id());
                data.setTitle(bean.getTitle());
                data.setImg_url(bean.getImg_url());
                data.setContent_type(bean.getContent_type());
                data.setContent(bean.getContent());
                data.setImg_height(bean.getImg_height());
                data.setOpen_type(bean.getOpen_type());
                data.setAd_type(90003);
                for (Ad_Popularize_Data localData : adLocalList) {
                    if (localData.getAd_id() == bean.getAd_id()) {
                        data.setShow_time(localData.getShow_time());
                        data.setServer_time(localData.getServer_time());
                    }
                }
                adDataList.add(data);
            }
            // All type-90003 rows are replaced by the new list and then read back with "show_time"
            // as the second argument. handleAdData therefore works on what the database now holds,
            // and adLocalList must have been read in bindData before this rewrite.
            adDataDao.deleteByAdType(90003);
            adDataDao.insertAll(adDataList);
            adLocalList = adDataDao.queryByAdType(90003, "show_time");
            handleAdData(adLocalList);
        }
    }

    // 选择要显示的广告
    private void chooseAdContent() {
        // content_source 1 and any unknown value show every ad; 2 shows one ad picked by
        // PriceFormatter.randomInt(0, size). This method is reached only from handleAdData with a
        // non-empty adLocalList, so the pick has something to choose from.
        if (adInfo.getContent_source() == 1) {
            adShowList = adLocalList;
        } else if (adInfo.getContent_source() == 2) {
            adShowList = new ArrayList<>();
            adShowList.add(adLocalList.get(PriceFormatter.randomInt(0, adLocalList.size())));
        } else {
            adShowList = adLocalList;
        }
        showAdBanner();
    }

    // 初始化推广广告
    private void showAdBanner() {
        Logger.debug("content_source--size" + adShowList.size());
        header_news_arrival_banner_ad_base.setVisibility(View.VISIBLE);
        // Several ads loop and turn automatically every switch_time, sized by the info's
        // img_height. A single ad does not loop and is sized by its own img_height. adShowList is
        // never empty on this path.
        if (adShowList.size() > 1) {
            setAdHeight(adInfo.getImg_height());
            adBanner.setCanLoop(true);
            adBanner.startTurning(adInfo.getSwitch_time());
        } else {
            setAdHeight(adShowList.get(0).getImg_height());
            adBanner.setCanLoop(false);
        }
        adBanner.setPages(new CBViewHolderCreator<AdBannerHolder>() {
            @Override
            public AdBannerHolder createHolder() {
                AdBannerHolder holder = new AdBannerHolder();
                holder.setListener(new AdBannerHolder.AdBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Unless close_after is 3, any click hides the whole ad area before
                        // navigating.
                        if (adInfo.getClose_after() != 3) {
                            hideAdBanner();
                        }
                        // Ads use content_type 2 for a goods id and 1 for a web address, which is
                        // not the same pairing of codes as the top banner's type.
                        if (adShowList.get(position).getContent_type() == 2) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(adShowList.get(position).getContent());
                            intentGoodsDetailBean.setFromType(20008);
                            GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                        } else if (adShowList.get(position).getContent_type() == 1) {
                            Intent intent = new Intent(activity, WebViewAdActivity.class);
                            intent.putExtra("WebViewaddress", adShowList.get(position).getContent());
                            intent.putExtra("intentType", 30000);
                            activity.startActivity(intent);
                        }
                    }
                });
                return holder;
            }
        }, adShowList);
    }

    // 隐藏推广广告
    private void hideAdBanner() {
        // Only the visibility changes; the banner's pages and looping stay as set.
        header_news_arrival_banner_ad_base.setVisibility(View.GONE);
    }

    // 上线预告
    private void openForecastList() {
        // Each open method starts a screen with fixed extras and no result. The intentType and
        // title values are read by the target activity.
        Intent intent = new Intent(activity, ForecastGoodsListActivity.class);
        intent.putExtra("intentType", 20004);
        intent.putExtra("title", "上线预告");
        activity.startActivity(intent);
    }

    // 9块9
    private void openNineNie() {
        Intent intent = new Intent(activity, NineNieActivity.class);
        activity.startActivity(intent);
    }

    // 实时商品抢购榜
    private void openSnapUpList() {
        Intent intent = new Intent(activity, SnapUpGoodsListActivity.class);
        intent.putExtra("intentType", 20002);
        intent.putExtra("title", "实时疯抢榜TOP100");
        activity.startActivity(intent);
    }

    private void openDdq() {
        Intent intent = new Intent(activity, DdqActivity.class);
        intent.putExtra("currentType", 80000);
        activity.startActivity(intent);
    }

    // 点击分类导航跳转
    private void handleNavigationClick(TodayNewNavigationBean bean) {
        // The event is logged for every item, including types that the switch does not handle.
        StatAgent.onEvent(activity, "btn_click_navigation", bean.getUrl());
        switch (bean.getType()) {
            // 商品
            case 1:
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                intentGoodsDetailBean.setId(bean.getUrl());
                intentGoodsDetailBean.setFromType(20008);
                GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                break;
            // web
            case 2:
                Intent intent = new Intent(activity, WebViewAdActivity.class);
                intent.putExtra("WebViewaddress", bean.getUrl());
                intent.putExtra("intentType", 30000);
                activity.startActivity(intent);
                break;
            // 自定义分类
            case 3:
                String classifyId = bean.getUrl();
                Intent classify_intent = new Intent(activity, CategoryGoodsListActivity.class);
                classify_intent.putExtra("intentTag", classifyId);
                classify_intent.putExtra("title", bean.getName());
                activity.startActivity(classify_intent);
                break;
            // Tag
            case 4:
                // The url of a type-4 item is a tag name matched exactly. An unknown tag does
                // nothing, and a null url throws.
                String tag = bean.getUrl();
                if (tag.equals("SnapUpList")) {
                    openSnapUpList();
                } else if (tag.equals("AdvanceList")) {
                    openForecastList();
                } else if (tag.equals("PriceRange")) {
                    openNineNie();
                } else
                if (tag.equals("DdqList")) {
                    openDdq();
                } else if (tag.equals("EditorRecommend")) {
                    // 小编
                    ToastUtil.show("新版小编推荐即将上线");
                }
                break;
        }
    }

    // 初始化NewsFlash
    private void showNewsFlash(List<NewsFlashItem> items) {
        // newsFlashInfo is non-null here because initNewsFlash calls this method only after
        // checking it.
        header_news_arrival_newsflash.setInterval(newsFlashInfo.getSwitch_time());
        header_news_arrival_newsflash.setNewsList(items);
        header_news_arrival_newsflash.setOnItemClickListener(new NewsFlashView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StatAgent.onEvent(activity, "news_flash_click", newsFlashList.get(position).getContent());
                // As with the ad banner, content_type 2 opens goods detail and 1 opens a web view;
                // the stat event fires whichever type it is.
                if (newsFlashList.get(position).getContent_type() == 2) {
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId(newsFlashList.get(position).getContent());
                    intentGoodsDetailBean.setFromType(20008);
                    GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                } else if (newsFlashList.get(position).getContent_type() == 1) {
                    Intent intent = new Intent(activity, WebViewAdActivity.class);
                    intent.putExtra("WebViewaddress", newsFlashList.get(position).getContent());
                    intent.putExtra("intentType", 30000);
                    activity.startActivity(intent);
                }
            }
        });
    }

    // 加载推广广告数据
    private void handleAdData(List<Ad_Popularize_Data> localData) {
        Logger.debug("content_source--size--local" + localData.size());
        // With no stored ads the area is hidden and nothing is written.
        if (localData.size() > 0) {
            Logger.debug("content_source--time--local" + localData.get(0).getServer_time());
            Logger.debug("content_source--time--server" + adInfo.getServer_time());
            // When close_after is 1, the server_time stored in the first row is compared with the
            // info's server_time over a 24-hour interval. Once that interval has passed, every
            // type-90003 row receives the new server_time and the ads are shown; otherwise the
            // area stays hidden.
            if (adInfo.getClose_after() == 1) {
                Logger.debug("content_source--time--server--getClose_after() == 1");
                // 为1判断关闭后的时间间隔
                if (TimeFormatUtil.isIntervalPassed(localData.get(0).getServer_time(), adInfo.getServer_time(), TimeFormatUtil.hoursToMillis(24))) {
                    ContentValues cv = new ContentValues();
                    cv.put("server_time", adInfo.getServer_time());
                    adDataDao.update(cv, "ad_type=90003");
                    // 超过24小时重新显示广告
                    chooseAdContent();
                } else {
                    hideAdBanner();
                }
            } else {
                // Any other close_after value resets the stored server_time to 0 for all rows and
                // always shows the ads. The in-memory list passed in is not changed by these
                // updates.
                ContentValues cv = new ContentValues();
                cv.put("server_time", 0);
                adDataDao.update(cv, "ad_type=90003");
                chooseAdContent();
            }
        } else {
            hideAdBanner();
        }
    }

    private void setAdHeight(int img_height) {
        // 适配比例放大
        double mul = DensityUtil.getScreenWidth(appContext) / 720.0F;
        Logger.debug("img_height--mul-->" + img_height + "xxx" + mul);
        int height = (int) Math.round(mul * img_height + 0.5);
        Logger.debug("img_height--width-->" + DensityUtil.getScreenWidth(appContext) + "xxx" + DensityUtil.getScreenHeight(appContext));
        // New params replace the banner's old ones, so its width is always reset to MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        Logger.debug("img_height--height-->" + img_height + "xxx" + params.height);
        adBanner.setLayoutParams(params);
    }

    /**
     * 设置数据
     */
    public void bindData(String todayTitle, List<TodayNewBannerBean> list, List<TodayNewNavigationBean> navigationList,
                         ResponseAdNewsFlash newsFlashResponse, List<GoodsNormalBean> hotList, List<AdPopularizeListBean> adPopularizeList, AdPopularizeInfoBean adInfo) {
        // The passed lists are kept in fields that the click listeners read later, so the caller's
        // lists are what clicks index into.
        this.bannerList = list;
        this.navigationList = navigationList;
        this.newsFlashResponse = newsFlashResponse;
        this.hotGoodsList = hotList;
        this.adInfo = adInfo;
        this.adPopularizeList = adPopularizeList;
        // Read before initAdPopularize rewrites the rows, so each ad's earlier show_time and
        // server_time can carry over.
        adLocalList = adDataDao.queryByAdType(90003, "show_time");
        // Apart from the ad steps, the sections do not depend on each other; the title is set
        // last.
        initTodayBanner();
        initNavigation();
        initNewsFlash();
        initHotGoods();
        initAdPopularize();
        mTvTotal.setText(todayTitle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * On every intercepted touch, the shared touchParent from IndexTodayNewsFragment is told not
     * to intercept, so horizontal swipes stay in the hot list. Returning false leaves the events
     * to the RecyclerView's own handling, and the other two callbacks do nothing.
     */
    public void setHotScrollListener() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexTodayNewsFragment.touchParent != null) {
                }
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.touchParent != null) {
                    IndexTodayNewsFragment.touchParent.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.touchParent != null) {
                }
            }
        });
    }
}
