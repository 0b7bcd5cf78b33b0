/*
 * Drives a header above the search results that shows a two-column grid of suggested goods when
 * the search returns fewer than ten results. update reads the stored layout type, keeps the
 * results list and sets visibility, then calls setupHotList. setupHotList swaps the item spacing
 * and creates or refreshes the RecAdapterSearchHead. The adapter, its click listener and the touch
 * listener are created once per holder; later updates only pass new data. Tapping an item copies
 * its fields into an IntentGoodsDetailBean and opens the detail screen through GoodsDetailRouter.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecAdapterSearchHead;
import com.alnotor.shoppingguide.util.store.LayoutTypeStore;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

import java.util.List;

public class HeaderVHSearchGoods extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.recycler_header_search)
    RecyclerView mRecyclerViewHot;
    @Bind(R.id.scroll_header_search)
    ScrollView scroll_header_search;
    @Bind(R.id.linear_heard_sear_remind)
    LinearLayout linear_heard_sear_remind;

    /**
     * Used for the grid layout manager and as the launching activity when an item is tapped.
     */
    private Activity activity;

    /**
     * Application context taken from the activity, used for the stored layout type and for
     * building the adapter.
     */
    private Context context;

    /**
     * Kept as a field so the same instance can be removed from the grid on the next setupHotList
     * call.
     */
    private SpaceItemDecoration spacingDecoration;

    private SpaceItemDecoration zeroSpacingDecoration;

    private RecAdapterSearchHead searchHeadAdapter;

    private GridLayoutManager layoutManager;

    /**
     * Set by update before setupHotList reads it; a null list would fail on its size check.
     */
    private List<GoodsNormalBean> goodsList;

    private int layoutType;

    public HeaderVHSearchGoods(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    private void setupHotList() {
        Logger.debug("layoutType-->" + layoutType);
        // An empty list leaves the header's current adapter and decorations as they are.
        if (goodsList.size() > 0) {
            // A fresh two-column GridLayoutManager is attached on every non-empty call.
            layoutManager = new GridLayoutManager(activity, 2);
            mRecyclerViewHot.setLayoutManager(layoutManager);

            // 先移除上次加入的间距，避免重复叠加
            mRecyclerViewHot.removeItemDecoration(spacingDecoration);
            mRecyclerViewHot.removeItemDecoration(zeroSpacingDecoration);
            // New instances replace the previous ones, so the next call removes these and not
            // older objects.
            spacingDecoration = new SpaceItemDecoration(10014, 8);
            zeroSpacingDecoration = new SpaceItemDecoration(10015, 0);

            mRecyclerViewHot.addItemDecoration(spacingDecoration);

            // Layout type 50002 ends with only the spacing-8 decoration attached, and any other
            // value ends with only the spacing-0 one. Either way a single decoration remains,
            // however many times update runs.
            if (layoutType == 50002) {
                mRecyclerViewHot.removeItemDecoration(spacingDecoration);
                mRecyclerViewHot.removeItemDecoration(zeroSpacingDecoration);
                mRecyclerViewHot.addItemDecoration(spacingDecoration);
            } else {
                mRecyclerViewHot.removeItemDecoration(zeroSpacingDecoration);
                mRecyclerViewHot.removeItemDecoration(spacingDecoration);
                mRecyclerViewHot.addItemDecoration(zeroSpacingDecoration);
            }

            // On later calls only the data changes; the listener and touch handler from the first
            // call stay attached.
            if (searchHeadAdapter != null) {
                searchHeadAdapter.setData(goodsList);
            } else {
                searchHeadAdapter = new RecAdapterSearchHead(context, goodsList);
                searchHeadAdapter.setOnSearchItemClickListener(new RecAdapterSearchHead.OnSearchItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        // Each value is read from the adapter's item at the tapped position, so it
                        // reflects the data passed in the most recent setData.
                        intentGoodsDetailBean.setId(searchHeadAdapter.getItem(position).getId());
                        intentGoodsDetailBean.setImage(searchHeadAdapter.getItem(position).getImage());
                        intentGoodsDetailBean.setFromType(20008);
                        intentGoodsDetailBean.setGoodsName(searchHeadAdapter.getItem(position).getTitle());
                        intentGoodsDetailBean.setPrice(searchHeadAdapter.getItem(position).getPrice());
                        intentGoodsDetailBean.setCoupon_value(searchHeadAdapter.getItem(position).getCoupon_value());
                        intentGoodsDetailBean.setSell_num(searchHeadAdapter.getItem(position).getSell_num());
                        GoodsDetailRouter.openGoodsDetail(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(searchHeadAdapter);
                // Reached only when the adapter is first created, which keeps the touch listeners
                // from piling up across updates.
                setupTouchListener();
            }

        }
    }

    public void update(List<GoodsNormalBean> goodsList, List<GoodsNormalBean> hotGoodsList) {

        // Re-read on every update, so a changed stored layout type takes effect on the next call.
        layoutType = LayoutTypeStore.getLayoutType(context);

        this.goodsList = goodsList;

        // With ten or more results the header is hidden and the grid is not refreshed. With three
        // results, for example, the header shows and setupHotList runs.
        if (goodsList.size() >= 10) {
            scroll_header_search.setVisibility(View.GONE);
        } else {
            scroll_header_search.setVisibility(View.VISIBLE);
            setupHotList();
            // hotGoodsList only decides whether the reminder row appears; the grid itself is
            // filled from goodsList. Both lists must be non-null.
            if (hotGoodsList.size() > 0) {
                linear_heard_sear_remind.setVisibility(View.VISIBLE);
            } else {
                linear_heard_sear_remind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Each call adds another listener, so it is meant to run once per grid.
     */
    public void setupTouchListener() {

        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // keep the parent from stealing touches while the list is scrolled
                if (IndexTodayNewsFragment.touchParent != null) {
                    // touchParent is a static field of IndexTodayNewsFragment. The call is skipped
                    // while that field is null.
                    IndexTodayNewsFragment.touchParent.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event with the RecyclerView so scrolling and item
                // clicks still work; only the parent's interception is blocked.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexTodayNewsFragment.touchParent != null) {

                }
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.touchParent != null) {

                }
            }
        });
    }


}
