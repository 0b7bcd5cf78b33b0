/*
 * Exposes what a goods detail screen with video and web content owns: layout sections, text and
 * tag widgets, playback controls and a web view. It also exposes non-view helpers for
 * subscriptions, video caching and audio. It does not extend ActivityViews, and it declares
 * getActivity, getLaunchIntent and getIntent itself.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alnotor.shoppingguide.ui.widget.NotifyingScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

public interface MediaDetailScreenView {

    Activity getActivity();

    Intent getLaunchIntent();

    RecyclerView getRecyclerView();

    LinearLayout getRetryLayout();

    /**
     * A CompositeSubscription gathers RxJava subscriptions so they can all be unsubscribed in one
     * call.
     */
    rx.subscriptions.CompositeSubscription getSubscriptions();

    TextView getMoreTextView();

    RelativeLayout getPlayControlLayout();

    LinearLayout getDetailLayout();

    TextView getTitleTextView();

    TextView getSubtitleTextView();

    TextView getPriceTextView();

    TextView getFromTagTextView();

    TextView getCouponTextView();

    TagFlowLayout getTagLayout();

    TextView getSalesTextView();

    TagFlowLayout getSpecTagLayout();


    LinearLayout getGoodsVideoLayout();

    AdvancedWebView getWebView();

    Button getRetryButton();

    LinearLayout getFromTagLayout();

    ImageView getCoverImage();

    ImageView getLoadingImage();

    NotifyingScrollView getScrollView();

    LinearLayout getContentLayout();

    LinearLayout getArrowLayout();

    LinearLayout getAudioControlLayout();

    LinearLayout getVideoLayerBackLayout();

    LinearLayout getBuyLayout();

    TextView getBrandTextView();

    VideoView getVideoView();

    ProgressBar getProgressBar();

    TextView getCurrentTimeTextView();

    TextView getDurationTextView();

    SeekBar getSeekBar();

    Button getPlayButton();

    Button getAudioButton();

    /**
     * HttpProxyCacheServer serves a local proxy URL for a remote media address and caches the data
     * while it streams.
     */
    com.danikula.videocache.HttpProxyCacheServer getProxyCacheServer();

    AudioManager getAudioManager();

    /**
     * An Activity implementation meets this through Activity's own public getIntent, which has the
     * same signature, while getLaunchIntent must be written out.
     */
    Intent getIntent();

    RelativeLayout getVideoLayer();

    TextView getToolbarTitleView();

    TextView getBuyStatusTextView();

    LinearLayout getBrandLayout();

    ImageView getBrandImage();

    TextView getBrandTextFallback();
}
