/*
 * Binds one feed item into a list row: avatar, name and time; rich content; cover image or video;
 * a horizontal strip of pictures; a goods panel for type 1 items; and the like button. When the
 * item is not liked, a tap plays a like GIF once. A background thread waits for about the GIF's
 * total frame time, then posts message 0 to the handler, which sends the like request. When the
 * item is liked, a tap sends the unlike request straight away. Both requests use the position and
 * likeNum captured when they start, and on success update the label, the stored like record and
 * the adapter's list. bind must run before any tap, because it sets position, likeNum and the
 * click listener.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecXbtjGoodsPicAdapter;
import com.alnotor.shoppingguide.adapter.RecXbtjListAdapter;
import com.alnotor.shoppingguide.dao.LikeDaoImpl;
import com.alnotor.shoppingguide.dao.contract.LikeDao;
import com.alnotor.shoppingguide.model.XbtjBean;
import com.alnotor.shoppingguide.model.db.Xbtj_Like;
import com.alnotor.shoppingguide.model.response.ResponseXbtjSetLike;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.ui.widget.AvatarCircleImageView;
import com.alnotor.shoppingguide.ui.widget.richtext.XcRichText;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.picload.ImageLoader;
import com.alnotor.shoppingguide.util.web.UserAgentUtil;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 逛逛列表adapter holder
 */
public class XbtjListVH extends RecyclerView.ViewHolder {

    private WebSettings webSettings;
    /**
     * The view fields below are filled by ButterKnife.bind in the constructor and stay null until
     * that call.
     */
    @Bind(R.id.item_xbtj_circle_image_xb_avatar)
    AvatarCircleImageView img_xb_avatar;
    @Bind(R.id.item_xbtj_tv_xb_name)
    TextView item_xbtj_tv_xb_name;
    @Bind(R.id.item_xbtj_tv_recommend_time)
    TextView item_xbtj_tv_recommend_time;
    @Bind(R.id.item_xbtj_richtv_content)
    XcRichText item_xbtj_richtv_content;
    @Bind(R.id.item_xbtj_img_cover)
    ImageView item_xbtj_img_cover;
    @Bind(R.id.item_xbtj_linear_goods_detail)
    LinearLayout item_xbtj_linear_goods_detail;
    @Bind(R.id.item_xbtj_tv_goods_name)
    TextView item_xbtj_tv_goods_name;
    @Bind(R.id.item_xbtj_tv_sales_volume)
    TextView item_xbtj_tv_sales_volume;
    @Bind(R.id.item_xbtj_tv_goods_price)
    TextView item_xbtj_tv_goods_price;
    @Bind(R.id.item_xbtj_tv_goods_coupon)
    TextView item_xbtj_tv_goods_coupon;
    @Bind(R.id.item_xbtj_tv_praise_num)
    TextView item_xbtj_tv_praise_num;
    @Bind(R.id.item_xbtj_img_praise)
    ImageView item_xbtj_img_praise;
    /**
     * Its settings and client are set again on every bind that has non-empty content.
     */
    @Bind(R.id.item_xbtj_web_main)
    AdvancedWebView item_xbtj_web_main;
    @Bind(R.id.item_xbtj_linear_web_base)
    LinearLayout item_xbtj_linear_web_base;

    @Bind(R.id.item_xbtj_recycler_goods_pic)
    RecyclerView item_xbtj_recycler_goods_pic;
    /**
     * Rebuilt on every setupGoodsPics call, so each bind gives the strip a fresh horizontal
     * manager.
     */
    private LinearLayoutManager linearLayoutManager;

    private Context context;
    private Activity activity;
    /**
     * Null until the first bind that has pictures. That first null check is what limits the item
     * decoration and touch listener to being added once per holder.
     */
    private RecXbtjGoodsPicAdapter goodsPicAdapter;
    @Bind(R.id.item_xbtj_linear_recycler_goods_pic_base)
    LinearLayout item_xbtj_linear_recycler_goods_pic_base;

    @Bind(R.id.item_xbtj_video_player)
    JCVideoPlayer item_xbtj_video_player;

    @Bind(R.id.item_xbtj_tv_content)
    TextView item_xbtj_tv_content;


    /**
     * A new instance is made on every bind. The click listener and the requests act on the
     * instance they were handed, so a successful request's is_like change is what the next tap on
     * the same binding sees.
     */
    private Xbtj_Like currentLike;

    /**
     * One instance per holder. It records a changed is_like after each successful like or unlike.
     */
    private LikeDao likeDao;

    /**
     * The count from the last bind or the last successful request. Each request takes a copy at
     * its start and computes the new count from that copy.
     */
    private long likeNum = 0;
    /**
     * The no-argument Handler uses the looper of the thread that builds the holder. Message 0
     * therefore runs requestLike there and not on the thread that sleeps through the animation.
     * Other message codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    requestLike(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Sum of the GIF's frame delays in milliseconds. It is written in the Glide callback and read
     * by the sleeping thread.
     */
    long playDuration = 0;
    RecXbtjListAdapter.OnItemClickListener listener;
    private RecXbtjListAdapter listAdapter;
    /**
     * Adapter position from the last bind. The request callbacks copy it first and use the copy to
     * index listAdapter.xbtjList.
     */
    private int position;

    public XbtjListVH(View itemView, Context cont, Activity act, RecXbtjListAdapter.OnItemClickListener onItemClickListener, RecXbtjListAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = cont;
        activity = act;
        listener = onItemClickListener;
        likeDao = new LikeDaoImpl();
        listAdapter = adapter;
    }

    /**
     * Every optional section is made visible or hidden explicitly, because a recycled holder would
     * otherwise keep the previous item's visibility. getPic_list() must not be null, since size()
     * is called on it directly. For a type 1 item that has a cover, the cover is first shown and
     * then hidden again by the type check, leaving only the goods panel.
     */
    public void bind(final XbtjBean bean, int pos) {

        position = pos;

        int type = bean.getType();
        ImageLoader.load(context, bean.getHead(), img_xb_avatar);
        item_xbtj_tv_xb_name.setText(bean.getNickname());
        item_xbtj_tv_recommend_time.setText(bean.getStart_time() + "");

        String content = bean.getContent();


        /** web base layout */
        if (content == null || content.equals("")) {
            item_xbtj_linear_web_base.setVisibility(View.GONE);
        } else {
            item_xbtj_linear_web_base.setVisibility(View.VISIBLE);
            setRichContent(content);
        }
        if (bean.getCover_pic() == null || bean.getCover_pic().equals("")) {
            item_xbtj_img_cover.setVisibility(View.GONE);
        } else {
            item_xbtj_img_cover.setVisibility(View.VISIBLE);
            ImageLoader.load(context, bean.getCover_pic(), item_xbtj_img_cover);
        }
        if (bean.getVideo_url() == null || bean.getVideo_url().equals("")) {
            item_xbtj_video_player.setVisibility(View.GONE);
        } else {
            // The height is set before the player is shown so it is laid out at the 16:9 size.
            adjustImageHeight(item_xbtj_video_player);
            item_xbtj_video_player.setVisibility(View.VISIBLE);
            // The cover picture is passed to the player as its thumbnail, with an empty title.
            item_xbtj_video_player.setUp(bean.getVideo_url(), bean.getCover_pic(), "");
        }
        if (bean.getPic_list().size() > 0) {
            setupGoodsPics(bean.getPic_list());
            item_xbtj_recycler_goods_pic.setVisibility(View.VISIBLE);
        } else {
            item_xbtj_recycler_goods_pic.setVisibility(View.GONE);
        }

        // 0-普通逛逛，1-带货逛逛
        if (type == 1) {
            item_xbtj_img_cover.setVisibility(View.GONE);
            item_xbtj_linear_goods_detail.setVisibility(View.VISIBLE);

            item_xbtj_tv_goods_name.setText(bean.getD_title());
            item_xbtj_tv_sales_volume.setText(bean.getXiaoliang());
            item_xbtj_tv_goods_price.setText(bean.getYuanjia());
            item_xbtj_tv_goods_coupon.setText(bean.getQuan_jine());
        } else {
            item_xbtj_linear_goods_detail.setVisibility(View.GONE);
        }
        // Runs last so the like icon, count and tap handler always match this bean.
        bindLikeState(bean);
    }


    /**
     * Width is the screen width minus 20dp, and height is width divided by 16/9. Adding 0.5 before
     * rounding pushes any fractional height up. For example, if the screen is 1080px and 20dp is
     * 60px, the width is 1020, 1020/1.777… is 573.75, and round(574.25) gives 574. The params are
     * LinearLayout.LayoutParams with a 15dp bottom margin, which fits a view whose parent is a
     * LinearLayout.
     */
    private void adjustImageHeight(View imageView) {
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 20);
        double ratio = 16.0 / 9.0;
        Logger.debug("img_height--ratio->" + ratio);
        double videoHeight = width / ratio;
        Logger.debug("img_height--videoHigh->" + videoHeight);

        long heightAfter = Math.round(videoHeight + 0.5);
        Logger.debug("img_height--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = (int) heightAfter;
        params.setMargins(0, 0, 0, DensityUtil.dp2px(context, 15));
        Logger.debug("img_height--heightAfter->" + heightAfter);
        imageView.setLayoutParams(params);
    }


    /**
     * Shows the count and the selected or default icon for this bean, then prepares a fresh like
     * record and the tap handler from the same values.
     */
    private void bindLikeState(XbtjBean bean) {
        item_xbtj_tv_praise_num.setText(bean.getLike_num() + "");
        // Only is_like == 1 shows the selected icon. Any other value shows the default icon.
        if (bean.getIs_like() == 1) {
            Glide.with(context)
                    .load(R.drawable.zan_selected)
                    .crossFade()
                    .into(item_xbtj_img_praise);
        } else {
            Glide.with(context)
                    .load(R.drawable.zan_default)
                    .crossFade()
                    .into(item_xbtj_img_praise);
        }
        // A new object is used rather than reusing the last one, so a request still pending from
        // an earlier bind keeps changing its own record and not this one.
        currentLike = new Xbtj_Like();
        currentLike.setRid(bean.getRid());
        currentLike.setIs_like(bean.getIs_like());
        likeNum = bean.getLike_num();
        setupLikeClick(currentLike);
    }


    /**
     * Replaces the previous listener on every bind. is_like 0 starts the animation, after which a
     * like request is sent. is_like 1 sends an unlike request at once. Any other value does
     * nothing.
     */
    private void setupLikeClick(final Xbtj_Like currentLike) {
        item_xbtj_img_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLike.getIs_like() == 0) {
                    playLikeAnimation(currentLike);
                } else if (currentLike.getIs_like() == 1) {
                    requestUnlike(currentLike);
                }
            }
        });
    }

    /**
     * The content is wrapped in a styled div and the result is only written to the debug log. The
     * rich text view receives the raw value.
     */
    private void setRichContent(String value) {
        String html = "<div class=\"editor-content-main\">" + value + "</div>" +
                "<style>\n" +
                ".editor-content-main {\n" +
                "    z-index:1;\n" +
                "    position: relative;\n" +
                "    display: block;\n" +
                "    margin-bottom: 15px;\n" +
                "    width: 100%;\n" +
                "    overflow: hidden;\n" +
                "}\n" +
                ".editor-content-main img {\n" +
                "    max-width:100%;\n" +
                "    vertical-align: top;\n" +
                "}\n" +
                "</style>";
        item_xbtj_richtv_content.setRichText(value);
        Logger.debug("html---->" + html);
        webSettings = item_xbtj_web_main.getSettings();
        // Builds the user agent from the WebView's current default string rather than replacing it
        // outright.
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);


        // Both page callbacks only log the WebView height. shouldOverrideUrlLoading returning true
        // stops the WebView from following any link itself.
        item_xbtj_web_main.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug("item_param_height-->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug("item_param_height-->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
    }


    /**
     * Only called from setupGoodsPics, when the picture adapter is first created. Intercept
     * returns false and the other callbacks are empty, so touches reach the strip's children
     * unchanged.
     */
    public void addGoodsPicTouchListener() {
        item_xbtj_recycler_goods_pic.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * A new list of URLs is handed to the existing adapter if there is one. Otherwise an adapter
     * is created, attached and given the touch listener.
     */
    private void setupGoodsPics(List<String> pic_list) {
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        item_xbtj_recycler_goods_pic.setLayoutManager(linearLayoutManager);

        // Decorations stack on each addItemDecoration call, so adding one on every bind would keep
        // widening the gaps. It is added only before the first adapter exists.
        if (goodsPicAdapter == null) {
            item_xbtj_recycler_goods_pic.addItemDecoration(new SpaceItemDecoration(10011, 8));
        }

        if (goodsPicAdapter != null) {
            goodsPicAdapter.setPicUrls(pic_list);
        } else {
            goodsPicAdapter = new RecXbtjGoodsPicAdapter(context, pic_list);
            // The picture click callback is empty, so tapping a picture does nothing here.
            goodsPicAdapter.setOnItemClickListener(new RecXbtjGoodsPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            item_xbtj_recycler_goods_pic.setAdapter(goodsPicAdapter);
            addGoodsPicTouchListener();
        }
    }


    /**
     * Loads the like GIF into a target with a loop count of 1, so it plays once. onResourceReady
     * casts the result to GifDrawable, so the resource must be a GIF. For example, 20 frames at
     * 40ms each give playDuration 800, and the thread sleeps 750ms before posting message 0. The
     * message then starts the like request just before the last frame. Returning false lets Glide
     * still show the drawable. If loading fails, onException returns false and no like request is
     * sent.
     */
    private void playLikeAnimation(final Xbtj_Like currentLike) {
        //点赞动画
        Glide.with(context)
                .load(R.drawable.zan_gif)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        GifDrawable resourceGif = (GifDrawable) resource;
                        //播放一遍gif
                        GifDecoder decoder = resourceGif.getDecoder();
                        playDuration = 0;
                        for (int i = 0; i < resourceGif.getFrameCount(); i++) {
                            playDuration += decoder.getDelay(i);
                        }
                        Logger.debug("duration-->" + playDuration);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(playDuration - 50);
                                    // The request is sent through the handler so requestLike and
                                    // its setup run on the handler's thread and not on this
                                    // sleeping thread.
                                    Message msg = handler.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = currentLike;
                                    msg.sendToTarget();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(item_xbtj_img_praise, 1));
    }

    /**
     * Each parameter is encoded, then the map is signed together with the activity. The call runs
     * on the IO scheduler and its result is handled on the main thread, which is where the views
     * are changed.
     */
    private void requestLike(Object object) {
        final Xbtj_Like currentLike = (Xbtj_Like) object;
        // 请求时的商品位置与点赞数：回调前持有者可能已绑定到别的商品
        final int itemPosition = position;
        final long itemLikeNum = likeNum;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/setlike"));
        params.put("id", ParamSigner.encode(currentLike.getRid() + ""));
        params.put("type", ParamSigner.encode("1"));
        ApiClient.create("http://mapi.shopguide.example/")
                .setLike(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        // Only status 0 with non-null data and success 1 counts as a like. Every
                        // other branch, including the error callback, puts the default icon back
                        // over the finished animation and leaves is_like at 0, so another tap will
                        // try again.
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                ResponseXbtjSetLike.SetLike data = response.getData();
                                if (data != null) {
                                    if (data.getSuccess() == 1) {
                                        //点赞成功
                                        // 数据库中is_like置为1
                                        likeNum = itemLikeNum + 1;
                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        currentLike.setIs_like(1);
                                        likeDao.update(currentLike);
                                        Glide.with(context)
                                                .load(R.drawable.zan_selected)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                        // Writes the new state into the adapter's bean at the
                                        // copied position. Notifying the adapter then lets any
                                        // later bind of that item read is_like 1 and the new
                                        // count.
                                        listAdapter.xbtjList.get(itemPosition).setIs_like(1);
                                        listAdapter.xbtjList.get(itemPosition).setLike_num(likeNum);
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        //点赞失败
                                        Glide.with(context)
                                                .load(R.drawable.zan_default)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                    }
                                } else {
                                    Glide.with(context)
                                            .load(R.drawable.zan_default)
                                            .crossFade()
                                            .into(item_xbtj_img_praise);

                                }
                            } else {
                                Glide.with(context)
                                        .load(R.drawable.zan_default)
                                        .crossFade()
                                        .into(item_xbtj_img_praise);
                            }
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.zan_default)
                                    .crossFade()
                                    .into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Glide.with(context)
                                .load(R.drawable.zan_default)
                                .crossFade()
                                .into(item_xbtj_img_praise);
                        Logger.error("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Follows the same path as requestLike, but with type "0" and no animation first. Success
     * lowers the count by one, for example from 13 to 12, and stores is_like 0.
     */
    private void requestUnlike(Object object) {
        final Xbtj_Like currentLike = (Xbtj_Like) object;
        // 请求时的商品位置与点赞数：回调前持有者可能已绑定到别的商品
        final int itemPosition = position;
        final long itemLikeNum = likeNum;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/setlike"));
        params.put("id", ParamSigner.encode(currentLike.getRid() + ""));
        params.put("type", ParamSigner.encode("0"));
        ApiClient.create("http://mapi.shopguide.example/")
                .setLike(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        // Every outcome other than status 0 with non-null data and success 1 shows
                        // the selected icon again and keeps is_like at 1, so the next tap tries
                        // the unlike again.
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                ResponseXbtjSetLike.SetLike data = response.getData();
                                if (data != null) {
                                    if (data.getSuccess() == 1) {
                                        //点赞取消成功
                                        // 数据库中is_like置为0
                                        likeNum = itemLikeNum - 1;
                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        currentLike.setIs_like(0);
                                        likeDao.update(currentLike);
                                        Glide.with(context)
                                                .load(R.drawable.zan_default)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                        // Updates the adapter's bean at the copied position so
                                        // that later binds of that item show it as unliked, with
                                        // the lower count.
                                        listAdapter.xbtjList.get(itemPosition).setIs_like(0);
                                        listAdapter.xbtjList.get(itemPosition).setLike_num(likeNum);
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        //点赞取消失败
                                        Glide.with(context)
                                                .load(R.drawable.zan_selected)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                    }
                                } else {
                                    Glide.with(context)
                                            .load(R.drawable.zan_selected)
                                            .crossFade()
                                            .into(item_xbtj_img_praise);

                                }
                            } else {
                                Glide.with(context)
                                        .load(R.drawable.zan_selected)
                                        .crossFade()
                                        .into(item_xbtj_img_praise);
                            }
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.zan_selected)
                                    .crossFade()
                                    .into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed call leaves the like in place, so the selected icon is restored
                        // and the error is logged.
                        Glide.with(context)
                                .load(R.drawable.zan_selected)
                                .crossFade()
                                .into(item_xbtj_img_praise);
                        Logger.error("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                    }
                });
    }

}
