/*
 * Drives a goods detail screen: it fills the view first from the IntentGoodsDetailBean passed in
 * the launching Intent, then replaces those values with a signed goods-detail request and a
 * separate recommendation request, and sets the buy button from the response. The image-and-text
 * section is fetched lazily into a WebView the first time the user expands it. A product video
 * plays in an overlay, driven by click listeners and a Handler that polls playback position once a
 * second. All request subscriptions go into the view's CompositeSubscription, and the retry button
 * re-runs both loads.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.alnotor.shoppingguide.dao.AppConfigDao;
import com.alnotor.shoppingguide.dao.GoodsRecordManager;
import com.alnotor.shoppingguide.dao.base.IAppConfigDao;
import com.alnotor.shoppingguide.dao.base.IGoodsRecordManager;
import com.alnotor.shoppingguide.model.GoodsDetailBean;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.GoodsTagNewBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.PopMoreBean;
import com.alnotor.shoppingguide.model.db.App_Config;
import com.alnotor.shoppingguide.model.request.RequestDetailPic;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.model.response.ResponseGoodsDetail;
import com.alnotor.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.apresenter.contract.ContentPresenter;
import com.alnotor.shoppingguide.ui.activity.view.MediaDetailScreenView;
import com.alnotor.shoppingguide.ui.widget.MorePopupWindow;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.common.ToastUtil;
import com.alnotor.shoppingguide.util.format.GoodsTagUtil;
import com.alnotor.shoppingguide.util.format.HtmlFormatUtil;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.format.TimeFormatUtil;
import com.alnotor.shoppingguide.util.picload.ImageLoader;
import com.alnotor.shoppingguide.util.router.CouponRouter;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.xckj.stat.sdk.agent.StatAgent;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter behind MediaDetailScreenView; it reaches every widget through the view's getters and
 * keeps loading and playback state in its own fields.
 */
public class GoodsDetailPresenter implements ContentPresenter {
    protected static final FrameLayout.LayoutParams matchParent = new FrameLayout.LayoutParams
            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private MediaDetailScreenView view;
    private Context context;
    private GoodsDetailRecommendAdapter recommendAdapter;
    /**
     * Goods data from the launching Intent; it is bound right away so the screen shows something
     * before the network answers.
     */
    private IntentGoodsDetailBean intentGoods;
    /**
     * Server detail, set only when a detail response has status 0; loadDetailPics, playVideo and
     * openCouponLink read it.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Starts empty, so the first recommendation response goes down the branch that builds the
     * adapter.
     */
    private List<GoodsNormalBean> recommendGoods = new ArrayList<>();
    /**
     * Stays a default instance when the config table has no row, so the popup menu's service and
     * share entries then get that default's values.
     */
    private App_Config appConfig = new App_Config();
    private Activity activity;
    private IAppConfigDao configDao;
    private Animation rotateAnimation;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private IGoodsRecordManager goodsRecordManager;
    /**
     * Cover drawable from the Intent image load, reused as the server image's placeholder and
     * error image so the cover stays in place while the server image loads or if it fails.
     */
    private Drawable placeholderDrawable;

    /**
     * Never set to true in this code; playVideo uses firstVideoSetup instead.
     */
    private boolean videoStarted = false;
    /**
     * Despite the name, after the first setup this is false while the stream is muted; each tap on
     * the audio control flips it, so it ends up true while sound is on.
     */
    private Boolean audioMuted = false;
    /**
     * Starts true and tracks whether the video should be running; playVideo checks it to decide
     * whether to resume when the overlay is reopened.
     */
    private Boolean videoPlaying = true;
    /**
     * Position and duration in the VideoView's millisecond units, refreshed by progressHandler;
     * onCompletion reuses videoDuration to pin the display at the end.
     */
    private int currentPosition;
    private int videoDuration;
    /**
     * True only after image HTML has been loaded into the WebView; toggleDetailPics fetches again
     * while it is false.
     */
    private boolean detailLoaded;

    /**
     * Must run after the activity has its Intent, because the "intentBean" extra is read here and
     * every later call assumes it is non-null.
     */
    public GoodsDetailPresenter(MediaDetailScreenView view) {
        this.view = view;
        this.goodsRecordManager = new GoodsRecordManager();
        this.configDao = new AppConfigDao();
        this.activity = view.getActivity();
        // Glide and the layout inflater use the application context, while Intents and dialogs go
        // through the activity.
        this.context = activity.getApplicationContext();
        this.intentGoods = (IntentGoodsDetailBean) view.getIntent().getSerializableExtra("intentBean");
        // Subscriptions are added to the view's composite rather than a private one, so whatever
        // unsubscribes that composite also cancels these requests.
        this.subscriptions = view.getSubscriptions();
    }

    /**
     * Wires up the VideoView for a URL: playback starts as soon as the player is prepared,
     * progress polling begins, and the seek bar is linked to seeking; nothing happens if the URL
     * or the view is null.
     */
    private void prepareVideo(String url) {
        boolean isPrepared = (url != null) & (view != null);

        if (isPrepared) {
            // The path handed to the VideoView is the proxy URL from the view's cache server, not
            // the raw URL.
            String proxyUrl = view.getProxyCacheServer().getProxyUrl(url);
            view.getVideoView().setVideoPath(proxyUrl);
            view.getVideoView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    view.getVideoView().start();
                    // The flag and the play button icon follow the player's real state after
                    // start(), not the state it was asked for.
                    videoPlaying = view.getVideoView().isPlaying();
                    if (videoPlaying) {
                        view.getPlayButton().setBackgroundResource(R.drawable.pause_w);
                    } else {
                        view.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    }

                    // Starts the once-a-second progress loop in progressHandler.
                    progressHandler.sendEmptyMessage(0);
                    // The seek bar max is the duration in milliseconds, so progress values and
                    // seekTo positions share one scale.
                    view.getSeekBar().setMax(view.getVideoView().getDuration());
                }
            });
            // On completion both time labels and the bar are set to the last known duration,
            // because polling may have stopped just short of the end; the icon then goes back to
            // play.
            view.getVideoView().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    view.getDurationTextView().setText("" + TimeFormatUtil.format(videoDuration));
                    view.getSeekBar().setProgress(videoDuration);
                    view.getCurrentTimeTextView().setText("" + TimeFormatUtil.format(videoDuration));

                    view.getVideoView().pause();
                    view.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    videoPlaying = false;
                }
            });
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the completion listener is not called.
            view.getVideoView().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return true;
                }
            });
            // 滑动条
            view.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek; the once-a-second setProgress calls from
                    // progressHandler also fire this callback with fromUser false and must not
                    // seek.
                    if (fromUser) {
                        //跳转视频播放位置
                        view.getVideoView().seekTo(progress);
                    }
                }
            });
        }
    }

    /**
     * Polling loop: message 0 reads the player position and duration, updates the labels and seek
     * bar, and posts itself again after 1000 ms.
     */
    Handler progressHandler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // If the current-time label is missing the loop does not post again and
                    // polling stops.
                    if (view.getCurrentTimeTextView() != null) {
                        currentPosition = view.getVideoView().getCurrentPosition();
                        Log.d("time-currentPosition", "" + currentPosition);
                        //更新textView
                        view.getCurrentTimeTextView().setText("" + TimeFormatUtil.format(currentPosition));

                        // 当前总时长
                        videoDuration = view.getVideoView().getDuration();
                        //更新textView
                        view.getDurationTextView().setText("" + TimeFormatUtil.format(videoDuration));

                        //更新进度
                        view.getSeekBar().setProgress(currentPosition);

                        //如果当前Activity没有destroy就发送延迟1000的消息
                        if (!activity.isDestroyed()) {
                            // Re-posting stops once the activity is destroyed, so the loop does
                            // not keep touching the views of a dead screen.
                            progressHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Shared by the play, overlay-back and audio controls; playVideo attaches it the first time it
     * runs.
     */
    View.OnClickListener controlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_play_control: {
                    Log.d("Activity-->", "onStop" + String.valueOf(videoPlaying));
                    // Reads the player's real state before toggling; for example, if the player is
                    // running, it is paused, the play icon is shown and the flag ends up false.
                    videoPlaying = view.getVideoView().isPlaying();
                    if (videoPlaying) {
                        view.getVideoView().pause();
                        view.getPlayButton().setBackgroundResource(R.drawable.play_w);
                    } else {
                        view.getVideoView().start();
                        view.getPlayButton().setBackgroundResource(R.drawable.pause_w);
                    }
                    videoPlaying = !videoPlaying;
                }
                break;

                // Hiding the overlay only pauses the player; videoPlaying is left unchanged, so
                // playVideo resumes playback when the overlay is shown again.
                case R.id.linear_video_layer_back: {
                    if (view.getVideoLayer().isShown()) {
                        view.getVideoView().pause();
                        view.getVideoLayer().setVisibility(View.GONE);
                    }
                }
                break;

                // The stream is muted when the flag is true and unmuted when it is false, then the
                // flag flips; starting from the false value that playVideo sets, the first tap
                // unmutes and shows the audio_true icon.
                case R.id.linear_audio_control: {
                    if (audioMuted) {
                        view.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                        view.getAudioButton().setBackgroundResource(R.drawable.audio_false);
                    } else {
                        view.getAudioButton().setBackgroundResource(R.drawable.audio_true);
                        view.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    audioMuted = !audioMuted;
                }
                break;
            }
        }
    };

    /**
     * The first playVideo call does the full player setup and clears this; later calls only reopen
     * the overlay.
     */
    boolean firstVideoSetup = true;

    /**
     * Each value is written only when it is non-null and its TextView exists, so a null field in
     * the server response leaves the value bound earlier from the Intent on screen.
     */
    private void bindPrices(String priceValue, String couponValue, String sellNumValue) {
        if (priceValue != null) {
            if (view.getPriceTextView() != null) {
                view.getPriceTextView().setText(priceValue);
            }
        }
        if (couponValue != null) {
            if (view.getCouponTextView() != null) {
                // Only the coupon value goes through PriceFormatter; price and sales text are
                // shown as given.
                view.getCouponTextView().setText(PriceFormatter.format(couponValue));
            }
        }
        if (sellNumValue != null) {
            if (view.getSalesTextView() != null) {
                view.getSalesTextView().setText(sellNumValue);
            }
        }
    }

    /**
     * Replaces the tag flow layout's adapter with one that inflates a tag layout for each string;
     * the caller skips this for an empty list.
     */
    private void bindGoodsTags(List<String> tagList) {
        if (view.getTagLayout() != null) {
            view.getTagLayout().setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag, view.getTagLayout(), false);
                    TextView tvTag = (TextView) tagView.findViewById(R.id.tv_item_flow_goods_tag);
                    tvTag.setText("" + tag);
                    return tagView;
                }
            });
        }
    }

    /**
     * Shows the Intent cover at once and saves the loaded drawable for the later server image;
     * with no image it just hides the loading spinner.
     */
    private void loadCoverImage(String url) {
        // The check uses the Intent image while the load uses the parameter; loadGoodsDetail
        // passes the same value to both.
        if (intentGoods.getImage() != null) {
            Glide.with(context).load(ImageLoader.toImageUrl(url)).fitCenter().crossFade()
                    .into(new GlideDrawableImageViewTarget(view.getCoverImage()) {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            if (GoodsDetailPresenter.this.view.getLoadingImage() != null) {
                                GoodsDetailPresenter.this.view.getLoadingImage().setVisibility(View.GONE);
                            }
                            // Saved so the server-image request in loadGoodsDetail can use it as
                            // its placeholder and error image.
                            placeholderDrawable = resource;
                        }
                    });
        } else {
            if (view.getLoadingImage() != null) {
                view.getLoadingImage().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the title; when the Intent has a from-tag, the label is shown and the title gets one
     * full-width space per tag character, a tab, then the trimmed name.
     */
    private void bindTitle(String nameValue) {
        if (nameValue != null) {
            String goodsName;
            if (intentGoods.getFromTag() != null) {
                String prefix = "";
                // Example: a tag of 2 characters and a name of " Shoes " give two full-width
                // spaces, a tab and "Shoes".
                for (int i = 0; i < intentGoods.getFromTag().length(); i++) {
                    prefix = prefix + "　";
                }
                goodsName = prefix + '\t' + nameValue.trim();
                Logger.debug("detail---goodsName->" + goodsName);
                view.getFromTagLayout().setVisibility(View.VISIBLE);
                view.getFromTagTextView().setText(intentGoods.getFromTag());
            } else {
                goodsName = nameValue.trim();
                // With no from-tag the label is hidden and the title is just the trimmed name.
                view.getFromTagLayout().setVisibility(View.GONE);
            }
            view.getTitleTextView().setText("" + goodsName);
        } else {
            // A null name is passed to setText unchanged.
            view.getTitleTextView().setText(nameValue);
        }
    }

    /**
     * Shows the trimmed subtitle when both the text and the view exist, and hides it otherwise.
     */
    private void bindDetails(String nameValue) {
        if (nameValue != null && view.getSubtitleTextView() != null) {
            view.getSubtitleTextView().setText(nameValue.trim());
            view.getSubtitleTextView().setVisibility(View.VISIBLE);
        } else {
            view.getSubtitleTextView().setVisibility(View.GONE);
            view.getSubtitleTextView().setText(nameValue);
        }
    }

    /**
     * Builds tag beans from the Intent's new-tag data and goods id with GoodsTagUtil; each tag
     * shows its text and an image Glide loads from the bean's image id, and the whole row is
     * hidden when there is no tag data.
     */
    private void bindGoodsTagNew() {
        if (intentGoods.getGoodsTagNew() != null) {
            view.getSpecTagLayout().setVisibility(View.VISIBLE);
            List<GoodsTagNewBean> tagNewList = GoodsTagUtil.buildTags(intentGoods.getGoodsTagNew(), intentGoods.getId());
            view.getSpecTagLayout().setAdapter(new TagAdapter<GoodsTagNewBean>(tagNewList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsTagNewBean goodsTagNewBean) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag_new, view.getSpecTagLayout(), false);
                    TextView tvTag = (TextView) tagView.findViewById(R.id.tv_item_flow_goods_tag_new);
                    ImageView imageTag = (ImageView) tagView.findViewById(R.id.image_item_flow_goods_tag_new);
                    tvTag.setText("" + goodsTagNewBean.getGoodsTagNewTv());
                    Glide.with(context)
                            .load(goodsTagNewBean.getGoodsTagNewImageId())
                            .fitCenter().crossFade()
                            .into(imageTag);
                    return tagView;
                }
            });
        } else {
            view.getSpecTagLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the brand row when a brand name exists; a non-empty brand image replaces the text
     * fallback, otherwise the fallback text is shown.
     */
    private void bindBrand() {
        if (intentGoods.getBrandName() != null) {
            view.getBrandLayout().setVisibility(View.VISIBLE);
            view.getBrandTextView().setText("" + intentGoods.getBrandName());

            if (!TextUtils.isEmpty(intentGoods.getBrandImage())) {
                view.getBrandImage().setVisibility(View.VISIBLE);
                view.getBrandTextFallback().setVisibility(View.GONE);
                ImageLoader.load(context, intentGoods.getBrandImage(), view.getBrandImage());
            } else {
                view.getBrandTextFallback().setVisibility(View.VISIBLE);
                view.getBrandImage().setVisibility(View.GONE);
            }
        } else {
            view.getBrandLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the item's detail images from a separate host and writes them as an HTML list of img
     * tags into the WebView.
     */
    private void loadDetailPics() {
        // Reset first so a request that fails, or never starts because goodsDetail is null, leaves
        // the section to be fetched again on the next expand.
        detailLoaded = false;
        if (goodsDetail != null) {
            if (view.getProgressBar() != null) {
                view.getProgressBar().setVisibility(View.VISIBLE);
            }
            // The request body is the Gson JSON of a RequestDetailPic that holds only the goods
            // id.
            RequestDetailPic requestDetailPic = new RequestDetailPic();
            requestDetailPic.setItem_num_id(goodsDetail.getGoods_id());
            Gson gson = new Gson();
            String json = gson.toJson(requestDetailPic);
            Subscription subscription = ApiClient.create("http://hws.m.taobao.com/")
                    .getDetailPics(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseTaoGoodsDetail>() {
                        @Override
                        public void call(ResponseTaoGoodsDetail detail) {
                            //设置加载图文详情
                            String htmlTag = "";
                            // Builds one img tag per image, joined in response order; an empty
                            // image list gives empty HTML.
                            for (String url : detail.getData().getImages()) {
                                // 转义图片地址，防止插入额外的 HTML
                                htmlTag = htmlTag + "<img src=\"" + TextUtils.htmlEncode(String.valueOf(url)) + "\" ></img>";
                            }

                            if (view.getWebView() != null) {
                                view.getWebView().setVisibility(View.VISIBLE);
                                // loadData takes the HTML after HtmlFormatUtil has wrapped it,
                                // with UTF-8 given in both the MIME type and the encoding.
                                view.getWebView().loadData(HtmlFormatUtil.format(htmlTag), "text/html; charset=utf-8", "utf-8");
                                // Scrolls so the detail section starts at the top of the screen.
                                view.getScrollView().scrollTo(0, view.getDetailLayout().getTop());
                                // The client is set after loadData, which is async, so it is in
                                // place before the user can tap a link in the page.
                                view.getWebView().setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // tel: links open the dialer; a failure to start the
                                        // activity is only logged.
                                        if (url.startsWith("tel:")) { //拨号
                                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                                    Uri.parse(url));
                                            try {
                                                activity.startActivity(intent);
                                            } catch (Throwable e) {
                                                Logger.error(e.toString());
                                            }
                                            return true;
                                        }
                                        // Web links load inside the same WebView.
                                        if (url.startsWith("http:") || url.startsWith("https:")) {
                                            view.loadUrl(url);
                                            return true;
                                        }
                                        // Any other scheme goes to whichever app handles
                                        // ACTION_VIEW; if none does, the exception is caught and
                                        // logged.
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(url));
                                        try {
                                            activity.startActivity(intent);
                                        } catch (Throwable e) {
                                            Logger.error(e.toString());
                                        }
                                        return true;
                                    }

                                    @Override
                                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                        super.onPageStarted(view, url, favicon);
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        if (GoodsDetailPresenter.this.view.getProgressBar() != null) {
                                            GoodsDetailPresenter.this.view.getProgressBar().setVisibility(View.GONE);
                                        }

                                    }
                                });
                                // Set only when the WebView exists and has been filled, so
                                // toggleDetailPics will not request again.
                                detailLoaded = true;
                            }
                        }
                    }, new Action1<Throwable>() {
                        // On failure the spinner is hidden and a toast says the image-and-text
                        // detail failed to load; detailLoaded stays false, so the next expand
                        // tries again.
                        @Override
                        public void call(Throwable e) {
                            e.printStackTrace();
                            if (view.getProgressBar() != null) {
                                view.getProgressBar().setVisibility(View.GONE);
                            }
                            ToastUtil.show("加载图文详情失败");
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * Fills the screen from the Intent, then requests the server detail and sets the buy button
     * from status, overdue flag and start time.
     */
    @Override
    public void loadGoodsDetail() {
        // Runs the same config query twice and keeps the first row.
        if (configDao.query("id=id", "id").size() > 0) {
            appConfig = (App_Config) configDao.query("id=id", "id").get(0);
        }

        // The detail section stays disabled until a successful response turns it back on.
        view.getDetailLayout().setEnabled(false);
        view.getWebView().setScrollContainer(false);
        // JavaScript, wide viewport and overview mode set how the detail HTML fits the screen
        // width.
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().getSettings().setUseWideViewPort(true);
        view.getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        view.getWebView().getSettings().setLoadWithOverviewMode(true);

// 创建弱引用对象
        WeakReference<ImageView> loadingImageReference = new WeakReference<>(view.getLoadingImage());
        ImageView loadingImageView = loadingImageReference.get();
        // The loading image shows the theme progress drawable until a cover image has loaded.
        if (loadingImageView != null) {
            Glide.with(context)
                    .load(R.drawable.theme_progress_m)
                    .placeholder(R.drawable.theme_progress_m)
                    .fitCenter().crossFade()
                    .into(loadingImageView);
        }

        // 详情页所有内容加载
        loadCoverImage(intentGoods.getImage());
        // Bound from the Intent first so the screen has content at once; the response handler
        // rebinds title and prices with server values.
        bindTitle(intentGoods.getGoodsName());
        bindGoodsTagNew();
        bindPrices(intentGoods.getPrice(), intentGoods.getCoupon_value(), intentGoods.getSell_num());
        bindBrand();

        // Both parameters are encoded with ParamSigner and the whole map is signed before the
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("details/details-goods"));
        params.put("id", ParamSigner.encode("" + intentGoods.getId()));
        Subscription subscription = ApiClient.create("http://mapi.shopguide.example/")
                .getGoodsDetail(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io()) //定义事件执行的线程   被观察者
                .observeOn(AndroidSchedulers.mainThread())  //定义回调执行的线程  观察者
                .subscribe(new Action1<ResponseGoodsDetail>() {
                    @Override
                    public void call(ResponseGoodsDetail response) {
                        // Status 0 is the only status treated as success; any other status shows
                        // the item as no longer valid.
                        if (response.getStatus() == 0) {
                            goodsDetail = response.getData();
                            view.getDetailLayout().setEnabled(true);
                            WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(view.getCoverImage());
                            ImageView imageView = imageViewWeakReference.get();
                            // The server image uses the saved Intent cover as its placeholder and
                            // error image.
                            Glide.with(context)
                                    .load(ImageLoader.toImageUrl(goodsDetail.getImage()))
                                    .crossFade()
                                    .placeholder(placeholderDrawable)
                                    .error(placeholderDrawable)
                                    .into(new GlideDrawableImageViewTarget(imageView) {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            super.onResourceReady(resource, glideAnimation);
                                            if (GoodsDetailPresenter.this.view.getLoadingImage() != null) {
                                                GoodsDetailPresenter.this.view.getLoadingImage().setVisibility(View.GONE);
                                            }
                                        }
                                    });

                            // The video entry is shown only when is_video equals 1.
                            if (goodsDetail.getIs_video() == 1) {
                                view.getGoodsVideoLayout().setVisibility(View.VISIBLE);
                            } else {
                                view.getGoodsVideoLayout().setVisibility(View.GONE);
                            }

                            // Stores the detail together with the Intent data through
                            // goodsRecordManager each time a detail loads.
                            goodsRecordManager.save(goodsDetail, intentGoods);
                            view.getToolbarTitleView().setText(goodsDetail.getTitle());
                            // Server values override the Intent values bound earlier; null fields
                            // leave the earlier text in place.
                            GoodsDetailPresenter.this.bindTitle(goodsDetail.getTitle());
                            GoodsDetailPresenter.this.bindDetails(goodsDetail.getDetails());
                            GoodsDetailPresenter.this.bindPrices(goodsDetail.getPrice(), goodsDetail.getQuan_price(), goodsDetail.getSell_num());
                            if (goodsDetail.getGoods_tag().size() > 0) {
                                GoodsDetailPresenter.this.bindGoodsTags(goodsDetail.getGoods_tag());
                            }

                            // 加载底部购买状态按钮
                            Logger.debug("overdue-->" + goodsDetail.getOverdue());
                            // Buy button rules, in order: overdue 0 disables it; otherwise it is
                            // enabled and opens the coupon link once hasStarted is true; otherwise
                            // it stays disabled and shows time until start.
                            if (goodsDetail.getOverdue() == 0) {
                                view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                view.getBuyLayout().setEnabled(false);
                                // With overdue 0, a fromType of 20011 shows the sold-out text and
                                // any other value shows the no-longer-valid text.
                                if (intentGoods.getFromType() == 20011) {
                                    view.getBuyStatusTextView().setText("已抢完");
                                } else {
                                    view.getBuyStatusTextView().setText("商品已失效");
                                }

                            } else if (TimeFormatUtil.hasStarted(goodsDetail.getStart_time(), goodsDetail.getServer_time())) {
                                view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac);
                                view.getBuyLayout().setEnabled(true);
                                view.getBuyStatusTextView().setText("领券购买");
                                view.getBuyLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openCouponLink();
                                    }
                                });
                            } else {
                                view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                view.getBuyLayout().setEnabled(false);

                                // Remaining time is the start time minus the server time, in
                                // whatever unit both share; for example, 1000 and 880 give 120,
                                // shown as a countdown, while 1000 and 970 give 30, shown as
                                // starting soon.
                                long startRemain = (goodsDetail.getStart_time() - goodsDetail.getServer_time());
                                if (startRemain >= 60) {
                                    view.getBuyStatusTextView().setText(TimeFormatUtil.formatCountdown(startRemain) + " 后开始");
                                } else {
                                    view.getBuyStatusTextView().setText("即将开始");
                                }
                            }
                        } else {
                            // Non-zero status hides the spinner and disables the buy button;
                            // detail layout and video entry stay as they were.
                            if (view.getLoadingImage() != null) {
                                view.getLoadingImage().setVisibility(View.GONE);
                            }
                            view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            view.getBuyLayout().setEnabled(false);
                            view.getBuyStatusTextView().setText("商品已失效");
                            Logger.error("GOODS_ERROR", "商品失效");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.error("HTTP_ERROR", "异常");
                        // A JSON parse failure is shown as data does not exist, and the Intent
                        // cover is loaded again so the image area is not left empty.
                        if (e instanceof JsonParseException) {
                            view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            view.getBuyLayout().setEnabled(false);
                            view.getBuyStatusTextView().setText("数据不存在");
                            if (intentGoods.getImage() != null) {
                                Glide.with(context)
                                        .load(ImageLoader.toImageUrl(intentGoods.getImage()))
                                        .fitCenter().crossFade()
                                        .into(new GlideDrawableImageViewTarget(view.getCoverImage()) {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                super.onResourceReady(resource, glideAnimation);
                                                if (GoodsDetailPresenter.this.view.getLoadingImage() != null) {
                                                    GoodsDetailPresenter.this.view.getLoadingImage().setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Other failures, network errors included, show the retry layout and
                            // clear the buy text, leaving the button enabled with no click
                            // listener of its own.
                            showRetry();
                            view.getBuyLayout().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            view.getBuyLayout().setEnabled(true);
                            view.getBuyStatusTextView().setText("");
                        }
                        e.printStackTrace();
                    }
                });
        // Each call adds a new subscription, so retries add to the composite instead of replacing
        // earlier ones.
        subscriptions.add(subscription);
    }

    /**
     * Requests recommended goods for the same id and either refreshes the existing adapter or
     * builds one the first time the list is non-empty.
     */
    @Override
    public void loadRecommendGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("details/boutique"));
        params.put("id", ParamSigner.encode("" + intentGoods.getId()));
        Subscription subscription = ApiClient.create("http://mapi.shopguide.example/")
                .getRecommendGoods(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io()) //定义事件执行的线程   被观察者
                .observeOn(AndroidSchedulers.mainThread())  //定义回调执行的线程  观察者
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            view.getRetryLayout().setVisibility(View.GONE);
                            // Once goods have been shown, the existing adapter gets the new data
                            // even if the new list is empty.
                            if (recommendGoods != null && recommendGoods.size() > 0) {
                                recommendGoods = response.getData();
                                recommendAdapter.setData(recommendGoods);
                            } else {
                                // On the first fill an empty list only logs an error; no adapter
                                // is made, and the next response takes this branch again.
                                if (response.getData().size() > 0) {
                                    recommendGoods = response.getData();
                                    recommendAdapter = new GoodsDetailRecommendAdapter(view.getActivity(), recommendGoods);
                                    recommendAdapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            StatAgent.onContentClick(activity, recommendAdapter.getItem(position).getCi(), recommendAdapter.getItem(position).getCn());

                                            // A tapped recommendation becomes a new
                                            // IntentGoodsDetailBean with the fields this presenter
                                            // binds from the Intent, and opens another detail
                                            // screen through GoodsDetailRouter.
                                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();

                                            intentBean.setId(recommendAdapter.getItem(position).getId());
                                            intentBean.setImage(recommendAdapter.getItem(position).getImage());
                                            // 20008 marks the new detail screen as opened from
                                            // this list; it is compared with 20011 only in
                                            // loadGoodsDetail.
                                            intentBean.setFromType(20008);

                                            intentBean.setGoodsName(recommendAdapter.getItem(position).getTitle());

                                            intentBean.setPrice(recommendAdapter.getItem(position).getPrice());
                                            intentBean.setCoupon_value(recommendAdapter.getItem(position).getCoupon_value());
                                            intentBean.setSell_num(recommendAdapter.getItem(position).getSell_num());
                                            GoodsDetailRouter.openGoodsDetail(activity, intentBean);
                                        }
                                    });
                                    if (view.getRecyclerView() != null) {
                                        view.getRecyclerView().setAdapter(recommendAdapter);
                                    }
                                } else {
                                    Logger.error("GOODS_ERROR", "推荐列表为空");
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.error("HTTP_ERROR", "异常");
                        showRetry();
                        e.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Shows the retry layout; a tap reloads both the detail and the recommendations, and a
     * successful recommendation response hides the layout again.
     */
    public void showRetry() {
        view.getRetryLayout().setVisibility(View.VISIBLE);
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsDetail();
                loadRecommendGoods();
            }
        });
    }

    /**
     * Expands or collapses the image-and-text section, running the arrow rotation first and
     * changing visibility in onAnimationEnd.
     */
    @Override
    public void toggleDetailPics() {
        // The current WebView visibility picks the direction: shown means collapse with the 180 to
        // 360 rotation, hidden means expand with the 0 to 180 rotation.
        if (view.getWebView().isShown()) {
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            view.getArrowLayout().startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Collapsing also hides the progress bar, so a spinner from an unfinished load
                    // does not stay visible.
                    if (view.getWebView() != null) {
                        view.getProgressBar().setVisibility(View.GONE);
                        view.getWebView().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            view.getArrowLayout().startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // Expanding scrolls to the section, shows the WebView and fetches the images only
                // if none have been loaded yet.
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (view.getWebView() != null) {
                        view.getScrollView().scrollTo(0, view.getDetailLayout().getTop());
                        view.getWebView().setVisibility(View.VISIBLE);
                        view.getWebView().clearFocus();
                        if (!detailLoaded) {
                            loadDetailPics();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Opens the video overlay; goodsDetail must already be set by a successful detail response.
     */
    @Override
    public void playVideo() {
        if (goodsDetail.getVideo_url() != null) {
            // 第一次加载视频
            if (firstVideoSetup) {
                // First-run setup attaches the shared click listener to all three controls and
                // calls prepareVideo, which starts playback when ready.
                view.getPlayControlLayout().setOnClickListener(controlClickListener);
                firstVideoSetup = false;
                // audioMuted is false right before the check, so the first setup always takes the
                // muting branch and shows the audio_false icon.
                audioMuted = false;
                if (audioMuted) {
                    view.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    view.getAudioButton().setBackgroundResource(R.drawable.audio_true);
                } else {
                    view.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                    view.getAudioButton().setBackgroundResource(R.drawable.audio_false);
                }
                prepareVideo(goodsDetail.getVideo_url());
                view.getVideoLayer().setVisibility(View.VISIBLE);
                view.getVideoLayerBackLayout().setOnClickListener(controlClickListener);
                view.getAudioControlLayout().setOnClickListener(controlClickListener);

            } else {
                // Later calls reopen the overlay and resume only when videoPlaying is true, so a
                // video the user paused stays paused.
                view.getVideoLayer().setVisibility(View.VISIBLE);
                if (videoPlaying) {
                    view.getVideoView().start();
                }
            }
        }
    }

    /**
     * Sends a coupon-buy click event with the goods URL, then opens that URL through CouponRouter
     * with 30000 as its last argument.
     */
    public void openCouponLink() {
        StatAgent.onEvent(activity, "btn_click_coupon_buy", goodsDetail.getUrl());
        if (goodsDetail != null) {
            String goods_url = goodsDetail.getUrl();
            CouponRouter.open(activity, goods_url, 30000);
        }
    }

    /**
     * Builds five menu entries, item types 1 to 5, and shows them in a MorePopupWindow anchored to
     * the view's more button.
     */
    @Override
    public void showMorePopup() {
        List<PopMoreBean> list = new ArrayList<>();

        PopMoreBean bean = new PopMoreBean();
        bean.setItemName("首页");
        bean.setIsVisible(1);
        bean.setItemType(1);
        bean.setClickUrl("");
        list.add(bean);

        bean = new PopMoreBean();
        bean.setItemName("搜索");
        bean.setIsVisible(1);
        bean.setItemType(2);
        bean.setClickUrl("");
        list.add(bean);

        bean = new PopMoreBean();
        bean.setItemName("浏览记录");
        bean.setIsVisible(1);
        bean.setItemType(3);
        bean.setClickUrl("");
        list.add(bean);

        bean = new PopMoreBean();
        bean.setItemName("客服服务");
        bean.setIsVisible(1);
        bean.setItemType(4);
        // The service entry's URL comes from the app config's server field and the share entry
        // uses its share model.
        bean.setClickUrl(appConfig.getApp_server());
        list.add(bean);

        bean = new PopMoreBean();
        bean.setItemName("分享");
        bean.setIsVisible(1);
        bean.setItemType(5);
        bean.setClickUrl(appConfig.getApp_share_model());
        list.add(bean);

        // The share model is also passed to the popup window itself as a separate argument.
        MorePopupWindow moreWindow = new MorePopupWindow(activity, view.getMoreTextView(), list, appConfig.getApp_share_model());
        moreWindow.show();
    }
}
