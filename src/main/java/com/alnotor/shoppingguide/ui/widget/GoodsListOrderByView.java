/*
 * Reuses the sort-and-filter bar with its filter section hidden, and adapts a single-method
 * OrderByListener to the base class's order-tag listener.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dataoke.shoppingguide.app653358.R;

/**
 * 商品列表排序条：综合、最新、销量、价格，没有筛选
 */
public class GoodsListOrderByView extends GoodsListOrderByFilterView {

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view with this id must already exist once the base constructor returns.
        findViewById(R.id.linear_order_by_filter).setVisibility(GONE);
    }

    public interface OrderByListener {
        void onOrderByChanged(String tagName);
    }

    /**
     * The listener is wrapped so that it receives the same order tag the base view reports.
     */
    public void setOrderByListener(final OrderByListener listener) {
        setOrderTagListener(new OnOrderTagChangeListener() {
            @Override
            public void onOrderTagChanged(String orderTag) {
                listener.onOrderByChanged(orderTag);
            }
        });
    }
}
