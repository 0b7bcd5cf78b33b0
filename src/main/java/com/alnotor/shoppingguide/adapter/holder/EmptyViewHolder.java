/*
 * Placeholder row that is visible only while its list is empty and collapsed otherwise; both bind
 * methods, for DdqGoodsBean and XbtjBean lists, route to the same check.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alnotor.shoppingguide.model.DdqGoodsBean;
import com.alnotor.shoppingguide.model.XbtjBean;

import java.util.List;

/**
 * 列表为空时显示的空视图，列表有内容时收起
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindGoodsList(List<DdqGoodsBean> goodsList) {
        showIfEmpty(goodsList);
    }

    public void bindData(List<XbtjBean> xbtjList) {
        showIfEmpty(xbtjList);
    }

    private void showIfEmpty(List<?> list) {
        boolean empty = list.isEmpty();
        itemView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Visibility and height change together: a non-empty list leaves a zero-height GONE row,
        // an empty one a VISIBLE WRAP_CONTENT row. A null list throws on isEmpty.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                empty ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
    }
}
