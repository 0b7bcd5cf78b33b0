/*
 * Loads an editor-recommended list and shows it in the view's RecyclerView, together with banners
 * and per-item like counts and like states. loadRecommend requests today's list and banner, joins
 * the items' rids into a comma list and passes that list to loadLikes. loadLikes copies like
 * counts from the server, reads each item's like state from the local LikeDao, then builds the
 * adapter, its click handling and a scroll listener. When scrolling stops on the last item and the
 * footer state allows it, loadYesterdayRecommend appends the previous list to the same adapter.
 * The activity, view, adapter and banner list are static fields, so the static loader uses
 * whatever the last constructed presenter and last successful load stored.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnotor.shoppingguide.adapter.RecXbtjListAdapter;
import com.alnotor.shoppingguide.dao.LikeDaoImpl;
import com.alnotor.shoppingguide.dao.contract.LikeDao;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.XbtjBean;
import com.alnotor.shoppingguide.model.db.Xbtj_Like;
import com.alnotor.shoppingguide.model.response.ResponseXbtj;
import com.alnotor.shoppingguide.model.response.ResponseXbtjGetLike;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.apresenter.contract.HomeRecommendPresenter;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.activity.view.RefreshListView;
import com.alnotor.shoppingguide.util.common.ToastUtil;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditorRecommendPresenter implements HomeRecommendPresenter{
    private static RefreshListView activityView;
    /**
     * Static so that the static loadYesterdayRecommend can sign its request with it. Each
     * constructor overwrites it, so the last one constructed wins.
     */
    private static Activity activity;
    private Context appContext;
    /**
     * Rebuilt by every successful loadLikes and kept static so loadYesterdayRecommend can append
     * to it. It is null until the first likes response arrives, so appending needs that response
     * to have come first.
     */
    private static RecXbtjListAdapter adapter;
    /**
     * Set true after a non-empty appended list and false after a failed append request.
     * loadYesterdayRecommend returns it.
     */
    static boolean hasEditorData = false;
    private int page = 1;
    private int lastPosition;
    /**
     * Replaced only when a response carries a non-empty banner list; otherwise the previous
     * banners stay.
     */
    private static List<String> bannerUrls = new ArrayList<>();
    /**
     * Replaced by each non-empty list response. loadLikes updates it by index, and the click
     * handler reads it by the clicked position.
     */
    private List<XbtjBean> recommendList = new ArrayList<>();
    private List<XbtjBean> pageItems = new ArrayList<>();

    /*LIKE的Dao*/
    private LikeDao likeDao;

    /**
     * Stores the view and its activity into the static fields and takes the application context.
     * This must run before loadYesterdayRecommend, which signs its request with the stored
     * activity.
     */
    public EditorRecommendPresenter(RefreshListView activityView) {
        this.activityView = activityView;
        activity = this.activityView.getActivity();
        appContext = activity.getApplicationContext();
        likeDao = new LikeDaoImpl();

    }

    @Override
    public void onStart() {

    }


    /**
     * Requests like data for the comma-separated rids and merges it into recommendList by
     * position: response entry j updates list item j, so the response is taken to be in list
     * order. Only status 0 goes on to build the adapter; any other status leaves the screen and
     * the refresh indicator as they were.
     */
    private void loadLikes(String rids){
        /**
         * 从网络中获取RecommendLike的个数及点赞信息
         */
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamSigner.encode("home/getlike"));
        params.put("id", ParamSigner.encode(rids));
        params.put("type", ParamSigner.encode("1"));
        ApiClient.create("http://api.guide-mall.example/")
                .getXbtjLike(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjGetLike>() {
                    @Override
                    public void call(ResponseXbtjGetLike like) {
                        if (like != null) {
                            if (like.getStatus() == 0) {
                                List<ResponseXbtjGetLike.GetLike> data = like.getData();
                                // Example: for rids "5,7", a two-entry response sets like counts
                                // on items 0 and 1, in that order.
                                for (int j = 0; j < data.size(); j++) {
                                    //设置点赞数
                                    recommendList.get(j).setLike_num(data.get(j).getNum());
                                    //找到对应的RID
                                    Xbtj_Like xbtjLike = new Xbtj_Like();
                                    // Doubling each single quote lets a rid that contains a quote
                                    // sit inside the quoted where-clause on the next line.
                                    String rid = String.valueOf(data.get(j).getRid()).replace("'", "''");
                                    List<Xbtj_Like> likes = likeDao.query("rid='" + rid + "'", "id");
                                    // When rows match, the first one returned supplies the stored
                                    // like state.
                                    if (likes.size() > 0) {
                                        xbtjLike = likes.get(0);
                                        //设置JSON返回的RID对应的Is_like状态
                                        recommendList.get(j).setIs_like(xbtjLike.getIs_like());
                                    } else {
                                        // With no local row for this rid, the item is marked as
                                        // not liked.
                                        recommendList.get(j).setIs_like(0);
                                    }
                                }
                                // A fresh adapter holding the current banners and list is built on
                                // every successful load. The static field then lets
                                // loadYesterdayRecommend reach it.
                                adapter = new RecXbtjListAdapter(activity, bannerUrls, recommendList);
                                // 设置item监听事件
                                adapter.setOnItemClickListener(new RecXbtjListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Type 1 opens goods detail for id_word with source code
                                        // 20008. Type 2 opens id_word as a web page. Any other
                                        // type does nothing.
                                        switch (recommendList.get(position).getType()) {
                                            case 1:
                                                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                                                intentBean.setId(recommendList.get(position).getId_word());
                                                intentBean.setFromType(20008);
                                                GoodsDetailRouter.openGoodsDetail(activity, intentBean);
                                                break;
                                            case 2:
                                                Logger.print("web---Url-->" + recommendList.get(position).getId_word());
                                                // A null or empty address is skipped, so no blank
                                                // web page is started.
                                                if (recommendList.get(position).getId_word() != null && !recommendList.get(position).getId_word().equals("")) {
                                                    Intent intent = new Intent(activity, WebViewAdActivity.class);
                                                    intent.putExtra("WebViewaddress", recommendList.get(position).getId_word());
                                                    intent.putExtra("intentType", 30000);
                                                    activity.startActivity(intent);
                                                }
                                                break;
                                        }

                                    }
                                });
                                activityView.getRecyclerView().setAdapter(adapter);
                                // The spinner stops only after the new adapter is in place.
                                activityView.getSwipeLayout().setRefreshing(false);
                                // A footer count of 9 keeps the load-more branch in the scroll
                                // listener off, because that branch skips the counts 0, 2 and 9.
                                adapter.setFooterCount(9);
                                // The listener is attached only now because it reads the adapter's
                                // footer count, and the adapter exists only from this point.
                                setupScrollListener();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // Any error from the request stream is logged, the spinner is stopped and
                        // a retry toast is shown.
                        Logger.print("HTTP_ERROR", "异常");
                        error.printStackTrace();
                        activityView.getSwipeLayout().setRefreshing(false);
                        ToastUtil.show("网络不给力，请稍后重试");
                    }
                });

    }

    // 点击到底部显示昨日推荐的方法
    public static boolean loadYesterdayRecommend() {
        // Requests the list with yesterday=1 and appends a non-empty result to the shared adapter.
        // The request runs on an IO thread and its callbacks run later on the main thread. The
        // value returned is therefore the flag as it stood when the request was sent, not the
        // outcome of this request.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/editor-recommend"));
        params.put("yesterday", ParamSigner.encode("1"));
        ApiClient.create("http://api.guide-mall.example/")
                .getEditorRecommend(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtj>() {
                    @Override
                    public void call(ResponseXbtj xbtj) {
                        // A null body, null data or an empty list leaves both the adapter and the
                        // flag unchanged.
                        if (xbtj != null && xbtj.getData() != null && xbtj.getData().getList().size() > 0) {
                            List<XbtjBean> list = xbtj.getData().getList();
                            adapter.addItems(list);
                            hasEditorData = true;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hasEditorData = false;
                    }
                });
        return hasEditorData;
    }

    @Override
    public void loadRecommend(int loadDataType) {
        // Requests today's list (yesterday=0) along with the banner. The list and banner fields
        // are replaced before loadLikes is called, so loadLikes and the adapter it builds work on
        // the new data.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamSigner.encode("home/editor-recommend"));
        params.put("yesterday", ParamSigner.encode("0"));
        ApiClient.create("http://api.guide-mall.example/")
                .getEditorRecommend(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtj>() {
                    @Override
                    public void call(ResponseXbtj xbtj) {
                        if (xbtj != null && xbtj.getData() != null) {
                            if (xbtj.getData().getBanner().size() > 0) {
                                bannerUrls = xbtj.getData().getBanner();
                            }
                            // An empty list stops here: no adapter is built and loadLikes is not
                            // called.
                            if (xbtj.getData().getList().size() > 0) {
                                String rids = "";
                                recommendList = xbtj.getData().getList();
                                // Joins the rids with commas and no trailing comma; for example,
                                // rids 5, 7 and 9 give "5,7,9".
                                for (int i = 0; i < recommendList.size(); i++) {
                                    if (i == 0) {
                                        rids = recommendList.get(i).getRid() + "";
                                    } else {
                                        rids += "," + recommendList.get(i).getRid();
                                    }
                                }
                                Logger.print("rids--->" + rids);
                                loadLikes(rids);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // On failure the old list stays on screen; only the spinner is stopped and
                        // a toast is shown.
                        activityView.getSwipeLayout().setRefreshing(false);
                        ToastUtil.show("网络不给力，请稍后重试");
                    }
                });

    }

    // 滚动状态改变时的回调
    public void onScrollStateChanged(int state) {
    }

    // 添加滚动监听
    public void setupScrollListener() {
        // Each time scrolling stops, checks whether the last item is visible and may then load
        // yesterday's list. Every scroll step also reports the last visible position to
        // onPageScrolled.
        activityView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // Forwards the state to the presenter's own hook, which is empty here.
                EditorRecommendPresenter.this.onScrollStateChanged(state);

                if (state == RecyclerView.SCROLL_STATE_IDLE ) {
                    lastPosition=activityView.getLayoutManager().findLastVisibleItemPosition();
                    // A list with exactly one item sets the footer count to 2 and returns, which
                    // also keeps the bottom check off on later stops.
                    if(activityView.getLayoutManager().getItemCount()==1){
                        adapter.setFooterCount(2);
                        return;
                    }
                    // Example: with 20 items and position 19 the last one visible, 19 + 1 equals
                    // 20. The load then runs only if the footer count is none of 0, 2 and 9.
                    if (lastPosition + 1 == activityView.getLayoutManager().getItemCount() &&adapter.getFooterCount()!=0&&adapter.getFooterCount()!=2&&adapter.getFooterCount()!= 9) {
                        // The count is set to 1 and then to 0; ending at 0 keeps this branch from
                        // firing again on the next stop.
                        adapter.setFooterCount(1);
                        adapter.setFooterCount(0);
                        loadYesterdayRecommend();

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates lastPosition on every scroll step, not only when scrolling stops.
                lastPosition=activityView.getLayoutManager().findLastVisibleItemPosition();
                onPageScrolled(lastPosition);
            }
        });
    }

    public void onPageScrolled(int position) {

    }

}
