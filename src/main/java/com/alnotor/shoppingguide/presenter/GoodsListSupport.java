/*
 * Helpers shared by goods list screens: one builds the intent bean and opens goods detail, one
 * installs a RecyclerView scroll listener that asks for the next page and reports position, and
 * one refreshes the floating position button. The presenter supplies an OnListScrollListener and
 * keeps all paging state itself; these static methods hold none.
 */
package com.alnotor.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.util.route.GoodsDetailRouter;

/**
 * @Description: 商品列表共用：打开商品详情，悬浮按钮（当前位置/总数、回到顶部），滑到底部加载下一页
 */
public class GoodsListSupport {

    /**
     * 服务器每页商品数，少于它说明已全部加载
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Callbacks from setupScroll: onLoadMore when scrolling stops with the last item shown, and
     * onScrolled with the last visible adapter position on every scroll step.
     */
    public interface OnListScrollListener {
        void onLoadMore();

        void onScrolled(int lastVisiblePosition);
    }

    /**
     * Copies only id, image, title, price, coupon value and sell count into the intent bean;
     * fromType is passed through for the detail screen.
     */
    public static void openGoodsDetail(Activity activity, GoodsNormalBean goods, int fromType) {
        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
        intentBean.setId(goods.getId());
        intentBean.setImage(goods.getImage());
        intentBean.setGoodsName(goods.getTitle());
        intentBean.setPrice(goods.getPrice());
        intentBean.setCoupon_value(goods.getCoupon_value());
        intentBean.setSell_num(goods.getSell_num());
        intentBean.setFromType(fromType);
        GoodsDetailRouter.openGoodsDetail(activity, intentBean);
    }

    /**
     * 滚动监听：停在底部时加载下一页，滚动时报告最后可见位置；悬浮按钮的“回到顶部”
     * 属于正在滚动的列表（首页各标签共用一个按钮，滚动的总是显示着的那个）
     */
    public static void setupScroll(final RecyclerView recyclerView, final LinearLayoutManager layoutManager,
                                   final View floatButton, final View toTopLayout, final OnListScrollListener listener) {
        final View.OnClickListener toTop = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump to position 0 is instant, and the button is hidden at once rather than
                // on the next scroll event.
                recyclerView.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last item is visible exactly when its index plus one equals the count: with
                // 20 items, index 19 triggers. Checking only on IDLE calls onLoadMore once per
                // stop, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    listener.onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                listener.onScrolled(layoutManager.findLastVisibleItemPosition());
                if (toTopLayout != null) {
                    toTopLayout.setOnClickListener(toTop);
                }
            }
        });
    }

    /**
     * 悬浮按钮：越过一屏商品后显示 当前位置/总数
     */
    public static void updateFloatButton(View floatButton, TextView currentText, TextView totalText, int position, int total) {
        // Shown once position passes 6; the current number is clamped to total, so position 25
        // with 20 loaded reads 20 of 20.
        floatButton.setVisibility(position > 6 ? View.VISIBLE : View.GONE);
        currentText.setText(String.valueOf(Math.min(position, total)));
        totalText.setText(String.valueOf(total));
    }
}
