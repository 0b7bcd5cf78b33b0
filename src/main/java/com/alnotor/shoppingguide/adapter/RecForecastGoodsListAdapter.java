/*
 * Lays out forecast goods in a grid with no header rows. The goods start at position 0 and are
 * followed by a footer spanning 2 columns, plus one filler item only when the goods count is odd.
 * getItemViewType maps each position to a type and rewrites footerOffset, which the span lookup
 * reads, so the footer test in both places uses the same offset. appendGoods sends per-item insert
 * and remove notices that follow this layout, while setGoods swaps the list and refreshes
 * everything.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.ForecastGoodsListGridVH;
import com.alnotor.shoppingguide.adapter.holder.ForecastGoodsListLinearVH;
import com.alnotor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 *
 * 描述：商品预测列表数据显示适配器
 *
 */
public class RecForecastGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context appContext; // 应用Context
    private Activity activity;
    private static int firstViewType = 50001;
    private List<GoodsNormalBean> goodsList; // 普通商品信息列表
    /**
     * Set only to 0 in getItemViewType, so adapter positions equal list indexes.
     */
    private int headerCount = 0; // 头部占位数量
    private int pageSize = 5; // 传给页脚显示的值
    /**
     * 1 for an even goods count and 2 for odd, so position + footerOffset == getItemCount() is
     * true at position goodsList.size() in both cases.
     */
    private int footerOffset = 0; // 页脚偏移量
    private OnItemClickListener itemClickListener;

    public RecForecastGoodsListAdapter() {
    }

    public RecForecastGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        // The goods plus the footer, plus a filler when odd: 4 goods give 5 positions, and 3 goods
        // give 5 as well.
        return goodsList.size() % 2 == 0 ? goodsList.size() + 1 : goodsList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        if (goodsList.size() % 2 == 0) {
            // 商品数量是偶数时的位置与View Type设定
            this.footerOffset = 1;

            // With 4 goods, 4 + 1 == 5, so position 4 is the footer and positions 0 to 3 are
            // goods.
            if (position + this.footerOffset == getItemCount()) {
                position =  -1; // 页脚
            } else if (position <= goodsList.size()) {
                this.headerCount = 0;
                position = 0; // 普通商品标签
            }
        } else {
            // 商品数量是奇数时的位置与View Type设定
            this.footerOffset = 2;

            // With 3 goods, 3 + 2 == 5, so position 3 is the footer; position 4 fits neither
            // branch and returns 4 as its type, which onCreateViewHolder sends to the filler
            // holder.
            if (position + this.footerOffset == getItemCount()) {
                position =  -1; // 页脚
            } else if (position <= goodsList.size()) {
                this.headerCount = 0;
                position = 0; // 普通商品标签
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // -1 is the footer and 0 is a goods cell; any other value, which is only the odd-count
        // filler's position-valued type, gets FixFooterViewHolder.
        if (viewType == -1) {
            // 页脚
            View view =
                    View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);

            viewHolder = new FooterViewHolder(view, this.activity);

        }  else if (viewType == 0) {

            // 普通商品展示 grid
            View view =
                    View.inflate(parent.getContext(), R.layout.item_recycler_forecast_goods_list_grid, null);

            viewHolder = new ForecastGoodsListGridVH(view, this.appContext);

        } else {

            // 添加固定占位，填充底部留白
            View view =
                    View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);

            viewHolder = new FixFooterViewHolder(view, this.activity);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ForecastGoodsListGridVH) {
            // 商品预测宫格列表显示操作
            final GoodsNormalBean goodsNormalBean = this.goodsList.get(position - this.headerCount);
            holder.setIsRecyclable(false);
            ((ForecastGoodsListGridVH) holder).bindGoods(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the click happens; the listener has no null check, so
                    // setOnItemClickListener must run before a goods cell can be clicked.
                    final int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });

        }else if (holder instanceof ForecastGoodsListLinearVH) {
            // 商品预测通用列表显示操作
            final GoodsNormalBean goodsNormalBean = this.goodsList.get(position - this.headerCount);
            holder.setIsRecyclable(false);
            ((ForecastGoodsListLinearVH) holder).bindGoods(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, position);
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

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {

            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Only the footer takes 2 spans, while goods and the filler take 1;
                    // footerOffset comes from the latest getItemViewType call.
                    return (position + footerOffset == getItemCount()) ?
                                    2 : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 追加商品预测列表商品数据
     * @param goodsList 追加商品
     */
    public void appendGoods(List<GoodsNormalBean> goodsList) {
        for (GoodsNormalBean goods :
                goodsList) {
            int positionStart = this.goodsList.size();
            this.goodsList.add(goods);
            // With no header rows, the old size is both the new item's list index and its adapter
            // position.
            notifyItemInserted(positionStart);
            // 商品数奇偶变化时，页脚后的固定占位随之出现或消失
            if (this.goodsList.size() % 2 == 1) {
                // Going from 2 to 3 goods inserts the goods at 2 and the filler at 4 (3 + 1).
                notifyItemInserted(this.goodsList.size() + 1);
            } else {
                // Going from 3 to 4 goods inserts the goods at 3, pushing the old filler from 4 to
                // 5 (4 + 1), which is then removed.
                notifyItemRemoved(this.goodsList.size() + 1);
            }
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置商品预测列表数据（全刷新）
     * @param goodsList 商品列表
     */
    public void setGoods(List<GoodsNormalBean> goodsList) {
        // Only the reference is replaced, so later appendGoods calls add to the list passed in
        // here.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 设置传给页脚的值（带刷新）
     * @param pageSize 传给页脚的值
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // The footer sits at goodsList.size() for both parities, so only the footer rebinds.
        notifyItemChanged(this.goodsList.size());
    }

    /**
     * 获取 指定位置 商品内容
     * @param position 商品位置
     * @return 返回商品对象
     */
    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position - headerCount);
    }
}
