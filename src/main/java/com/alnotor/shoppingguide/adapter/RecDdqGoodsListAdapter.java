/*
 * Shows a banner header at position 0 and, at position 1, a holder that is bound with the whole
 * goods list. The goods follow from position 2, with a load footer last, so there are always
 * goodsList.size() + 3 positions. getItemViewType maps positions to types and sets headerCount,
 * which onBindViewHolder and getItem subtract to reach list indexes. updateData replaces the
 * banners, goods and refTime together and redraws everything; refTime is passed to each goods cell
 * when it is bound.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.DdqGoodsListVH;
import com.alnotor.shoppingguide.adapter.holder.DdqListHeaderVH;
import com.alnotor.shoppingguide.adapter.holder.EmptyViewHolder;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.model.DdqBannerBean;
import com.alnotor.shoppingguide.model.DdqGoodsBean;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.List;

/**
 *
 * 描述：Ddq商品列表数据显示适配器
 *
 *
 */
public class RecDdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context appContext; // 应用Context
    private Activity activity;
    private List<DdqGoodsBean> goodsList;
    /**
     * Passed into each goods holder when that holder is created, so a listener set later only
     * reaches holders created afterwards; the bind-time click handler reads this field when the
     * click happens.
     */
    private OnItemClickListener itemClickListener;
    /**
     * 0 until a goods position has been typed, then 2.
     */
    private int headerCount = 0; // 头部占位
    private int pageSize = 5; // 传给页脚显示的值
    /**
     * Set to 1 on every getItemViewType call, so the footer is the position where position + 1
     * equals the count.
     */
    private int footerOffset = 0;
    private List<DdqBannerBean> bannerList;
    private long refTime;

    public RecDdqGoodsListAdapter() {
    }

    public RecDdqGoodsListAdapter(Activity activity,
                                  List<DdqBannerBean> bannerList,
                                  List<DdqGoodsBean> goodsList,
                                  long refTime) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.goodsList = goodsList;
        this.bannerList = bannerList;
        this.refTime = refTime;
    }

    @Override
    public int getItemCount() {
        // The header, the position-1 holder and the footer are always present, so 0 goods still
        // give 3 positions.
        return goodsList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        this.footerOffset = 1;
        if (position == 0) {
            position =  -1;

        } else if (position == 1) {
            // Position 1 always gets the empty-list layout whatever the goods count is;
            // EmptyViewHolder receives the full list to decide what it shows.
            position =  -3;

        } else if (position + this.footerOffset == (goodsList.size() + 3)) {
            // With 5 goods the count is 8, so position 7 is the footer (7 + 1 == 8).
            position =  -2;

        } else {
            // Every other position, from 2 to goodsList.size() + 1, is a goods cell.
            this.headerCount = 2;
            position = 0;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -1) {
            // 显示头部
            View view =
                    View.inflate(parent.getContext(), R.layout.item_head_ddq, null);

            viewHolder = new DdqListHeaderVH(view, this.activity);

        } else if(viewType ==-2) {
            // 显示页脚
            View view =
                    View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);

            viewHolder = new FooterViewHolder(view, this.activity);

        }  else if(viewType ==-3) {
            // 显示商品列表空视图
            View view =
        View.inflate(parent.getContext(), R.layout.layout_empty_ddq_goods_list, null);

            viewHolder = new EmptyViewHolder(view, this.activity);

        } else {

            // 普通商品展示
            View view =
                    View.inflate(parent.getContext(), R.layout.item_recycler_ddq, null);

            viewHolder = new DdqGoodsListVH(view,
                    this.appContext,
                    this.activity,
                    this.itemClickListener);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DdqGoodsListVH) {
            // 商品列表操作
            DdqGoodsBean goods = this.goodsList.get(position - this.headerCount);

            holder.setIsRecyclable(false);

            ((DdqGoodsListVH) holder).bindGoods(
                    goods, this.refTime);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the raw adapter position, including both leading rows. The listener
                    // is called without a null check, so it must be set before a goods cell can be
                    // clicked.
                    final int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick( v, position);
                }
            });

        } else if (holder instanceof EmptyViewHolder) {

            holder.setIsRecyclable(false);
            ((EmptyViewHolder)
                    holder).bindGoodsList(goodsList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            // 页脚
            ((FooterViewHolder) holder).updateFooterState(this.pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }  else if (holder instanceof DdqListHeaderVH) {

            holder.setIsRecyclable(false);
            ((DdqListHeaderVH)
                    holder).bindBanners(bannerList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Attach and detach only log the goods cell's layout position.
        if (holder instanceof DdqGoodsListVH) {
            Logger.debug("ddqGoodsListVH-att->po"+((DdqGoodsListVH) holder).getLayoutPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof DdqGoodsListVH) {
            Logger.debug("ddqGoodsListVH-det->po"+((DdqGoodsListVH) holder).getLayoutPosition());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<DdqBannerBean> bannerList,
                           List<DdqGoodsBean> goodsList,
                           long refTime) {
        // All three are taken by reference, and the full refresh rebinds the header, the
        // position-1 holder and the footer with the new data.
        this.goodsList = goodsList;
        this.bannerList = bannerList;
        this.refTime = refTime;
        notifyDataSetChanged();
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置传给页脚的值（带刷新）
     * @param pageSize 传给页脚的值
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // A full refresh rebinds the footer with the new value along with every other position.
        notifyDataSetChanged();
        notifyItemChanged(this.goodsList.size() + 1);
    }

    /**
     * 获取 指定位置 商品内容
     * @param position 商品位置
     * @return 返回商品对象
     */
    public DdqGoodsBean getItem(int position) {
        // Takes a raw adapter position; with headerCount 2, position 2 returns goods 0.
        return goodsList.get(position - headerCount);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
