/*
 * Shows a grid of goods with a load-more footer after them and, for an odd goods count, one extra
 * trailing row after the footer. The list is held by reference. addGoods appends to it and sends
 * item-level insert and remove events that keep the extra row in step with the count's parity,
 * while setGoods swaps the list and rebinds everything. getItemViewType writes trailingCount and
 * dataOffset as it classifies positions, and the span lookup and getGoodsItem read them back. Taps
 * on goods reach ItemClickListener with the current layout position.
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
import com.alnotor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.alnotor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.store.LayoutTypeStore;

import java.util.List;

public class RecNormalGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    /**
     * Held by reference, so addGoods also grows the list the caller passed in.
     */
    private List<GoodsNormalBean> goods;
    /**
     * Always set to 0 by getItemViewType because goods start at position 0.
     */
    private int dataOffset = 0;
    private int pageSize = 5;//商品列表加载更多的每次获取量
    /**
     * 1 when the goods count is even (footer only), 2 when it is odd (footer plus extra row).
     */
    private int trailingCount = 0;

    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves every field null; setGoods fills only goods, and activity and context stay null.
     */
    public RecNormalGoodsListAdapter() {
    }

    public RecNormalGoodsListAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        // Goods cells get the application context, and footer holders get the Activity.
        this.context = this.activity.getApplicationContext();
        this.goods = goods;
    }


    @Override
    public int getItemCount() {
        // For example, 4 goods give 5 rows (footer at 4), and 3 goods also give 5 (footer at 3,
        // extra row at 4).
        return goods.size() % 2 == 0 ? goods.size() + 1 : goods.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    // Span 2 only for the footer row. The value comes from trailingCount as left
                    // by the last getItemViewType call.
                    return pos + trailingCount == getItemCount() ? 2 : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListGridVH) {
            final GoodsNormalBean item = goods.get(position - dataOffset);
            GoodsListGridVH goodsListVH = (GoodsListGridVH) holder;
            // Turning recycling off keeps each bound goods view tied to its position.
            goodsListVH.setIsRecyclable(false);
            goodsListVH.bindData(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so later inserts are reflected. The listener is called
                    // without a null check, so it must be registered before a tap.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof GoodsListLinearVH) {
            final GoodsNormalBean item = goods.get(position - dataOffset);
            GoodsListLinearVH goodsListVH = (GoodsListLinearVH) holder;
            goodsListVH.setIsRecyclable(false);
            goodsListVH.bindData(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // pageSize drives the footer state, and the text argument is left empty.
            vh.updateFooterState(pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // The empty listener keeps the footer clickable while doing nothing on tap.
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    public void addGoods(List<GoodsNormalBean> goodList) {
        for (GoodsNormalBean bean : goodList) {
            // The old size is the new item's position, since goods start at position 0.
            int pos = goods.size();
            goods.add(bean);
            notifyItemInserted(pos);
            // 商品数奇偶变化时，页脚后的固定占位随之出现或消失
            if (goods.size() % 2 == 1) {
                // Trace: with 2 goods (rows 0-1, footer 2), adding one inserts at 2, pushes the
                // footer to 3, and, since 3 is odd, adds the extra row at 4 = size + 1.
                notifyItemInserted(goods.size() + 1);
            } else {
                // Adding a fourth inserts at 3 and moves the footer to 4. It then removes the
                // extra row, which had shifted to 5 = size + 1.
                notifyItemRemoved(goods.size() + 1);
            }
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // The footer always sits at position size, so only that row is rebound.
        notifyItemChanged(goods.size());
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setListStyle(int style) {
        // The style is persisted through LayoutTypeStore before every row is rebound.
        LayoutTypeStore.setLayoutType(context, style);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int pos) {
        // -1 marks the footer, 0 a goods cell, and any other returned value is the extra row's own
        // position.
        if (goods.size() % 2 == 0) {
            trailingCount = 1;
            if (pos + trailingCount == getItemCount()) {
                return -1;
            }
            // pos == size was already claimed by the footer, so this matches 0..size-1.
            if (pos <= goods.size()) {
                dataOffset = 0;
                return 0;
            }
        } else {
            // Odd count: footer at size, and position size + 1 falls through to the end.
            trailingCount = 2;
            if (pos + trailingCount == getItemCount()) {
                return -1;
            }
            if (pos <= goods.size()) {
                dataOffset = 0;
                return 0;
            }
        }

        // positions past the footer keep their position as view type
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewholder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            // Type 0 here is always a grid cell.
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            viewholder = new GoodsListGridVH(view, context);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewholder = new FixFooterViewHolder(view, activity);
        }
        return viewholder;
    }

    public void setGoods(List<GoodsNormalBean> mGoods) {
        // The reference is replaced rather than copied, and later addGoods calls append to this
        // new list.
        this.goods = mGoods;
        notifyDataSetChanged();
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public GoodsNormalBean getGoodsItem(int pos) {
        // pos is an adapter position, such as one passed to onItemClick.
        return goods.get(pos - dataOffset);
    }
}
