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

    LinearLayout getFooterLayout();

    rx.subscriptions.CompositeSubscription getProductDetailView();

    TextView getHeaderTextView();

    RelativeLayout getPlayerLayout();

    ImageView getCoverImage();

    LinearLayout getDetailLayout();

    TextView getTitleTextView();

    TextView getSubtitleTextView();

    TextView getPriceTextView();

    TextView getPriceLabel();

    TextView getOldPriceTextView();

    TextView getSalesTextView();

    TagFlowLayout getTagLayout();

    TextView getNameTextView();

    TagFlowLayout getSpecTagLayout();


    LinearLayout getBottomBar();

    LinearLayout getCommentLayout();

    ImageView getAvatarImage();

    AdvancedWebView getWebView();

    Button getBuyButton();

    LinearLayout getHeaderLayout();

    ImageView getBackImage();

    ImageView getShareImage();

    NotifyingScrollView getScrollView();

    LinearLayout getContentLayout();

    LinearLayout getActionLayout();

    LinearLayout getBuyLayout();

    LinearLayout getCouponLayout();

    LinearLayout getShareLayout();

    LinearLayout getServiceLayout();

    TextView getBrandTextView();

    VideoView getVideoView();

    ProgressBar getProgressBar();

    RelativeLayout getVideoLayout();

    TextView getDurationTextView();

    TextView getTimeTextView();

    SeekBar getSeekBar();

    Button getPlayButton();

    Button getShareButton();

    com.danikula.videocache.HttpProxyCacheServer getPopupHelper();

    AudioManager getAudioManager();

    Intent getIntent();

    RelativeLayout getVideoLayer();

    TextView getToolbarTitleView();

    TextView getBuyStatusTextView();

    LinearLayout getBrandLayout();

    ImageView getBrandImage();

    TextView getBrandTextFallback();
}
