/*
 * Hosts the goods detail screen as a MediaDetailScreenView. It exposes every widget, the launch
 * intent, the audio manager, the subscription set and the video proxy server through getters for
 * GoodsDetailPresenter, which is built with this activity. The activity creates the proxy server
 * and presenter in initViews, starts the detail and recommendation loads in initData, and sends
 * four kinds of click to presenter actions. The subscriptions and the proxy server belong to the
 * activity and are released in onDestroy.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.GoodsDetailPresenter;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.activity.view.MediaDetailScreenView;
import com.alnotor.shoppingguide.ui.widget.NotifyingScrollView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: 商品详情：图片、视频、标题、标签、品牌、价格与券、图文详情、推荐商品，领券购买
 */
public class GoodsDetailActivity extends BaseActivity implements MediaDetailScreenView {

    private GoodsDetailPresenter presenter;
    /**
     * Shared with the presenter through getSubscriptions and unsubscribed in onDestroy. Once it is
     * unsubscribed, any subscription added to it later is unsubscribed at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Created in initViews and shut down in onDestroy; it is null before initViews runs.
     */
    private HttpProxyCacheServer proxyCacheServer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initBeforeView() {
    }

    @Override
    public void initViews() {
        // The proxy server and the grid layout manager are set up before the presenter is built,
        // so both exist for anything the presenter does with this view from then on.
        proxyCacheServer = new HttpProxyCacheServer(this);
        // Recommended goods use a two-column grid.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        presenter = new GoodsDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both loads go through presenter, which exists only after initViews, so this step depends
        // on initViews having run first.
        presenter.loadGoodsDetail();
        presenter.loadRecommendGoods();
    }

    @Override
    protected void initListeners() {
        // Each view registered here needs an id that the switch in onClick handles; clicks on
        // other ids do nothing.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        getMoreTextView().setOnClickListener(this);
        getDetailLayout().setOnClickListener(this);
        getGoodsVideoLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_goods_detail_more:
                presenter.showMorePopup();
                break;
            case R.id.linear_goods_detail_pics:
                presenter.toggleDetailPics();
                break;
            case R.id.linear_goods_detail_video:
                presenter.playVideo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending work and shuts down the proxy server before super.onDestroy runs.
        subscriptions.unsubscribe();
        proxyCacheServer.shutdown();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // intent is the launch intent field inherited from BaseActivity.
        return intent;
    }

    @Override
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    @Override
    public HttpProxyCacheServer getProxyCacheServer() {
        return proxyCacheServer;
    }

    @Override
    public AudioManager getAudioManager() {
        // Looked up from the system on every call rather than cached.
        return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // This getter and each one below call findViewById on every call, so nothing is cached. An
        // id missing from the layout gives null, and a view of another type throws
        // ClassCastException at the cast.
        return (RecyclerView) findViewById(R.id.recycler_goods_detail_recommend);
    }

    @Override
    public LinearLayout getRetryLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_retry);
    }

    @Override
    public TextView getMoreTextView() {
        // Registered in initListeners; clicking it opens the more popup through the presenter.
        return (TextView) findViewById(R.id.tv_goods_detail_more);
    }

    @Override
    public RelativeLayout getPlayControlLayout() {
        return (RelativeLayout) findViewById(R.id.linear_play_control);
    }

    @Override
    public LinearLayout getDetailLayout() {
        // Also a click target; clicking it calls toggleDetailPics.
        return (LinearLayout) findViewById(R.id.linear_goods_detail_pics);
    }

    @Override
    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_title);
    }

    @Override
    public TextView getSubtitleTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_desc);
    }

    @Override
    public TextView getPriceTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_price);
    }

    @Override
    public TextView getFromTagTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_from_tag);
    }

    @Override
    public TextView getCouponTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_coupon);
    }

    @Override
    public TagFlowLayout getTagLayout() {
        return (TagFlowLayout) findViewById(R.id.flow_goods_detail_tag);
    }

    @Override
    public TextView getSalesTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_sell_num);
    }

    @Override
    public TagFlowLayout getSpecTagLayout() {
        return (TagFlowLayout) findViewById(R.id.flow_goods_detail_tag_new);
    }

    @Override
    public LinearLayout getGoodsVideoLayout() {
        // Also a click target; clicking it calls playVideo.
        return (LinearLayout) findViewById(R.id.linear_goods_detail_video);
    }

    @Override
    public AdvancedWebView getWebView() {
        return (AdvancedWebView) findViewById(R.id.web_goods_detail_pics);
    }

    @Override
    public Button getRetryButton() {
        return (Button) findViewById(R.id.btn_goods_detail_retry);
    }

    @Override
    public LinearLayout getFromTagLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_from_tag);
    }

    @Override
    public ImageView getCoverImage() {
        return (ImageView) findViewById(R.id.image_goods_detail_pic);
    }

    @Override
    public ImageView getLoadingImage() {
        return (ImageView) findViewById(R.id.image_goods_detail_loading);
    }

    @Override
    public NotifyingScrollView getScrollView() {
        return (NotifyingScrollView) findViewById(R.id.scroll_goods_detail);
    }

    @Override
    public LinearLayout getContentLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_content);
    }

    @Override
    public LinearLayout getArrowLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_arrow);
    }

    @Override
    public LinearLayout getAudioControlLayout() {
        return (LinearLayout) findViewById(R.id.linear_audio_control);
    }

    @Override
    public LinearLayout getVideoLayerBackLayout() {
        return (LinearLayout) findViewById(R.id.linear_video_layer_back);
    }

    @Override
    public LinearLayout getBuyLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_buy);
    }

    @Override
    public TextView getBrandTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_brand);
    }

    @Override
    public VideoView getVideoView() {
        return (VideoView) findViewById(R.id.video_goods_detail);
    }

    @Override
    public ProgressBar getProgressBar() {
        return (ProgressBar) findViewById(R.id.progress_goods_detail_pics);
    }

    @Override
    public TextView getCurrentTimeTextView() {
        return (TextView) findViewById(R.id.tv_video_current);
    }

    @Override
    public TextView getDurationTextView() {
        return (TextView) findViewById(R.id.tv_video_duration);
    }

    @Override
    public SeekBar getSeekBar() {
        return (SeekBar) findViewById(R.id.seek_video);
    }

    @Override
    public Button getPlayButton() {
        return (Button) findViewById(R.id.btn_video_play);
    }

    @Override
    public Button getAudioButton() {
        return (Button) findViewById(R.id.btn_video_audio);
    }

    @Override
    public RelativeLayout getVideoLayer() {
        return (RelativeLayout) findViewById(R.id.relative_video_layer);
    }

    @Override
    public TextView getToolbarTitleView() {
        return (TextView) findViewById(R.id.tv_goods_detail_toolbar_title);
    }

    @Override
    public TextView getBuyStatusTextView() {
        return (TextView) findViewById(R.id.tv_goods_detail_buy_status);
    }

    @Override
    public LinearLayout getBrandLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_brand);
    }

    @Override
    public ImageView getBrandImage() {
        return (ImageView) findViewById(R.id.image_goods_detail_brand);
    }

    @Override
    public TextView getBrandTextFallback() {
        return (TextView) findViewById(R.id.tv_goods_detail_brand_fallback);
    }
}
