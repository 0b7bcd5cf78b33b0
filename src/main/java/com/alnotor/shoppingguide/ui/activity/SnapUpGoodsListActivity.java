/*
 * Reuses ForecastGoodsListActivity's list with its own route. Its adapter draws view type 0 with
 * SnapUpGoodsListGridVH, which is also given each item's position. RecForecastGoodsListAdapter
 * creates and binds every other view type unchanged.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.alnotor.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.alnotor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * @Description: 实时疯抢榜：按销量排名的商品，显示名次
 */
public class SnapUpGoodsListActivity extends ForecastGoodsListActivity {

    @Override
    protected String route() {
        return "goods/snap-up";
    }

    @Override
    protected RecForecastGoodsListAdapter createAdapter(List<GoodsNormalBean> goods) {
        return new RecForecastGoodsListAdapter(this, goods) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only view type 0 gets the snap-up item layout; View.inflate with a null root
                // drops the layout parameters of the layout's root.
                if (viewType == 0) {
                    return new SnapUpGoodsListGridVH(View.inflate(parent.getContext(), R.layout.item_recycler_snap_up_goods_list_grid, null),
                            getApplicationContext());
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                // The instanceof check mirrors the view-type split above, so every other holder
                // keeps the base binding.
                if (holder instanceof SnapUpGoodsListGridVH) {
                    ((SnapUpGoodsListGridVH) holder).bindGoods(getItem(position), position);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than captured at bind
                            // time, so it stays correct if items move after binding.
                            openGoods(holder.getLayoutPosition());
                        }
                    });
                } else {
                    super.onBindViewHolder(holder, position);
                }
            }
        };
    }
}
