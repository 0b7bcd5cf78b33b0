/*
 * Row holding the invalid-goods header and its clear button in the browse-history list; bindData
 * collapses the row when the failed list is empty and wires the button to the given listener.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * 浏览记录：失效商品的标题栏与“清除失效商品”，没有失效商品时收起
 */
public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindData(List<Foot_Goods_Local> failedGoods, final RecBrowseGoodsListAdapter.OnBrowseItemClickListener clearListener) {
        boolean empty = failedGoods.isEmpty();
        itemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Height goes to 0 along with GONE so the hidden row takes no space in the list; a
        // non-empty list restores WRAP_CONTENT and VISIBLE, since rows are recycled.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.findViewById(R.id.tv_browse_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when clicked, not when bound, so it stays right after items
                // above have moved.
                clearListener.onItemClick(v, getLayoutPosition());
            }
        });
    }
}
