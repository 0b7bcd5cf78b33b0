/*
 * Holds the sort-order control that forms the second header of the daily category list. The
 * constructor finds the GoodsListOrderByView by id and keeps the activity and its application
 * context. showOrderView makes that control visible.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Holder - 每日推荐的Header-2
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context appContext;

    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        // This class has no @Bind fields, so the ButterKnife call does not set orderView; the
        // direct findViewById below does.
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;

        // The cast assumes the view with this id is a GoodsListOrderByView; if the id is missing,
        // orderView stays null.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * Only ever sets VISIBLE; nothing in this holder hides the control again.
     */
    public void showOrderView(){
        orderView.setVisibility(View.VISIBLE);
    }

}
