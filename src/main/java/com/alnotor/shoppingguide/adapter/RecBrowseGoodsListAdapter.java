/*
 * Lays out the browse-history list in four parts, in order: the still valid goods, one clear bar,
 * the failed goods and a footer. getItemViewType turns a position into one of these parts,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder maps the position back
 * into the right list. Clicks on valid goods go to itemClickListener. The clear bar receives
 * clearClickListener together with the failed list. updateFooter stores the state the footer
 * holder shows.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.alnotor.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.alnotor.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.List;

/**
 * 描述：浏览记录的列表适配器
 */

public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown first, at positions 0 to size minus 1. Both lists must be non-null, since the
     * constructor and getItemCount read their sizes.
     */
    private List<Foot_Goods_Local> validGoods;
    private List<Foot_Goods_Local> failedGoods;
    private Context context;
    private Activity activity;
    /**
     * Passed unchanged to FooterViewHolder. It starts at 5 with empty text until updateFooter is
     * called.
     */
    private int footerStatus = 5;
    private String footerText = "";
    // 浏览记录item点击监听
    private OnBrowseItemClickListener itemClickListener;
    // 清空按钮监听
    private OnBrowseItemClickListener clearClickListener;

    // item偏移量
    private int offset = 0;

    public RecBrowseGoodsListAdapter() {
    }

    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> validGoods, List<Foot_Goods_Local> failedGoods) {
        this.activity = activity;
        // Item holders get the application context, while the footer and clear holders get the
        // activity itself.
        this.context = activity.getApplicationContext();
        this.validGoods = validGoods;
        this.failedGoods = failedGoods;
        Logger.debug("valid-->" + validGoods.size());
    }

    // 数量
    @Override
    public int getItemCount() {
        // Two extra rows hold the clear bar and the footer. For example, 3 valid and 2 failed
        // goods give 7 rows.
        return validGoods.size() + failedGoods.size() + 2;
    }

    /**
     * 更新FooterView状态
     */
    public void updateFooter(int footerStatus, String footerText) {
        this.footerStatus = footerStatus;
        this.footerText = footerText;
        // Redraws every row after storing the new state, so the footer rebinds wherever it sits.
        notifyDataSetChanged();
        notifyItemChanged(failedGoods.size() + 1);

    }

    /**
     * 将数据设置给ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListVH) {
            if (position < validGoods.size()) {
                final Foot_Goods_Local goods = validGoods.get(position);
                BrowseGoodsListVH viewHolder = (BrowseGoodsListVH) holder;
                // Marking each bound holder not recyclable stops RecyclerView from putting it back
                // in the pool for reuse.
                viewHolder.setIsRecyclable(false);
                viewHolder.bindData(goods);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reports the position captured at bind time, which is also the validGoods
                        // index. getItem maps it back with offset 0.
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
        } else if (holder instanceof BrowseGoodsListClearVH) {
            BrowseGoodsListClearVH viewHolder = (BrowseGoodsListClearVH) holder;
            viewHolder.setIsRecyclable(false);
            // The clear bar gets the whole failed list and the clear listener rather than a single
            // item.
            viewHolder.bindData(failedGoods, clearClickListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            // Failed goods start one row after the clear bar. With 3 valid goods, position 4 maps
            // to failed index 0 and position 5 to index 1.
            final Foot_Goods_Local goods = failedGoods.get(position - validGoods.size() - 1);
            BrowseGoodsListFailureVH viewHolder = (BrowseGoodsListFailureVH) holder;
            viewHolder.setIsRecyclable(false);
            viewHolder.bindData(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Shows the stored status and text. The empty click handler takes clicks on the footer
            // without acting on them.
            viewHolder.updateFooterState(footerStatus, footerText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }


    // item类型，是否有效，区分清除按钮：-1 Footer，0 有效，1 清除，2 失效
    @Override
    public int getItemViewType(int position) {
        if (position == validGoods.size() + failedGoods.size() + 2) {
            return -1;
        } else {
            // Rows below validGoods.size() are valid items, and the row at that size is the clear
            // bar. The next failedGoods.size() rows are failed items, and the row after them falls
            // to the last branch as the footer. For example, with 3 valid and 2 failed goods,
            // positions 0-2 give 0, 3 gives 1, 4-5 give 2 and 6 gives -1.
            if (position < validGoods.size()) {
                // Keeps getItem's position minus offset equal to the validGoods index.
                offset = 0;
                return 0;
            } else if (position == validGoods.size()) {
                return 1;
            } else if (validGoods.size() < position && position <= validGoods.size() + failedGoods.size()) {
                return 2;
            } else {
                return -1;
            }
        }
    }

    /**
     * 根据不同ViewType使用不同布局文件生成Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_browse_goods_list, null);
            viewHolder = new BrowseGoodsListVH(view, context);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_browse_clear, null);
            viewHolder = new BrowseGoodsListClearVH(view, activity);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_browse_goods_list, null);
            viewHolder = new BrowseGoodsListFailureVH(view, context);
        } else {
            // 默认
            View view = View.inflate(parent.getContext(), R.layout.layout_browse_clear, null);
            viewHolder = new BrowseGoodsListVH(view, context);
        }
        return viewHolder;
    }

    public void setClearClickListener(OnBrowseItemClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    public interface OnBrowseItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnBrowseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Swaps both lists by reference and redraws every row, so the clear bar and the footer move to
     * their new positions.
     */
    public void setData(List<Foot_Goods_Local> validGoods, List<Foot_Goods_Local> failedGoods) {
        this.validGoods = validGoods;
        this.failedGoods = failedGoods;
        notifyDataSetChanged();
    }

    public Foot_Goods_Local getItem(int position) {
        return validGoods.get(position - offset);
    }

    public int getFooterStatus() {
        return footerStatus;
    }
}
