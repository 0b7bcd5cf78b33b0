/*
 * Shows search results as a grid or a single column, chosen by the layout type stored through
 * LayoutTypeStore, with a load-more footer and, in grid mode with an odd goods count, one more
 * trailing row. Whether position 0 is a header depends on headerGoods. With more than 10 header
 * goods, goods start at position 0; otherwise position 0 is typed as a header and goods rows use
 * an offset of 1. getItemViewType writes trailingCount and dataOffset as it classifies positions,
 * and the span lookup and goods binding rely on them. Both lists are kept by reference and not
 * replaced after construction.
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
import com.alnotor.shoppingguide.adapter.holder.HeaderVHSearchGoods;
import com.alnotor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.store.LayoutTypeStore;

import java.util.List;

public class RecSearchGoodsListAdapterCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    private List<GoodsNormalBean> goods;
    /**
     * Only its size is read here, to choose whether a header row is typed.
     */
    private List<GoodsNormalBean> headerGoods;
    /**
     * 0 when goods start at position 0 (more than 10 header goods), 1 when position 0 is the
     * header.
     */
    private int dataOffset = 0;
    private int pageSize = 5;
    /**
     * 1 in linear mode or for an even grid count, 2 for an odd grid count.
     */
    private int trailingCount = 0;

    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public RecSearchGoodsListAdapterCopy(Activity activity, List<GoodsNormalBean> headerGoods, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.headerGoods = headerGoods;
        // Both lists are kept as given, with no switch to the header list.
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // Grid: goods + footer plus one row for an odd count, so 4 goods give 5 and 3 goods give
        // 5. Linear: goods + footer.
        if (LayoutTypeStore.getLayoutType(context) == 50002)
            return goods.size() % 2 == 0 ? goods.size() + 1 : goods.size() + 2;
        else
            return goods.size() + 1;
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
                    // Span 1 only in grid mode for rows that are neither position 0 nor the
                    // footer; everything else takes 2.
                    return LayoutTypeStore.getLayoutType(context) == 50002
                            && (pos + trailingCount != getItemCount())
                            &&pos!=0
                            ? 1 : 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListGridVH) {
            // dataOffset converts the adapter position to a list index.
            final GoodsNormalBean item = goods.get(position - dataOffset);
            GoodsListGridVH goodsListVH = (GoodsListGridVH) holder;
            goodsListVH.setIsRecyclable(false);
            goodsListVH.bindData(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof XbtjFooterVH) {
            XbtjFooterVH vh = (XbtjFooterVH) holder;
            // Tested before the general footer branch; it only wires its own load action and gets
            // no pageSize.
            vh.bindLoadClick();
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // pageSize drives the footer state, and the empty listener makes taps do nothing.
            vh.updateFooterState(pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
        }
    }

    @Override
    public int getItemViewType(int pos) {
        if (LayoutTypeStore.getLayoutType(context) == 50002) {
            //grid
            if (headerGoods.size() > 10) {
                if (goods.size() % 2 == 0) {
                    trailingCount = 1;
                    if (pos + trailingCount == getItemCount()) {
                        return -2;
                    }
                    // pos == size was already taken by the footer, so this matches 0..size-1.
                    if (pos <= goods.size()) {
                        dataOffset = 0;
                        return 0;
                    }
                } else {
                    // Odd count: the footer is still at size, and position size + 1 falls through
                    // to the end.
                    trailingCount = 2;
                    if (pos + trailingCount == getItemCount()) {
                        return -2;
                    }
                    if (pos <= goods.size()) {
                        dataOffset = 0;
                        return 0;
                    }
                }
            } else {
                // 10 or fewer header goods: position 0 is typed as the header (-1), and goods rows
                // set dataOffset to 1.
                if (goods.size() % 2 == 0) {
                    trailingCount = 1;
                    if (pos + trailingCount + 1 == getItemCount()) {
                        return -2;
                    }
                    if (pos == 0) {
                        return -1;
                    }
                    if (pos <= goods.size()) {
                        dataOffset = 1;
                        return 0;
                    }
                } else {
                    trailingCount = 2;
                    if (pos + trailingCount + 1 == getItemCount()) {
                        return -2;
                    }
                    if (pos == 0) {
                        return -1;
                    }
                    if (pos <= goods.size()) {
                        dataOffset = 1;
                        return 0;
                    }
                }
            }

        } else {
            //linear
            if (headerGoods.size() > 10) {
                // Linear with more than 10 header goods: goods from 0 and the footer at size.
                trailingCount = 1;
                if (pos + trailingCount == getItemCount()) {
                    return -2;
                }
                if (pos <= goods.size()) {
                    dataOffset = 0;
                    return 0;
                }
            } else {
                // Linear with 10 or fewer header goods: header at 0 and the footer at size.
                trailingCount = 1;
                if (pos + trailingCount == getItemCount()) {
                    return -2;
                }
                if (pos == 0) {
                    return -1;
                }
                if (pos <= goods.size()) {
                    dataOffset = 1;
                    return 0;
                }
            }
        }

        // positions past the footer keep their position as view type
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;
        // Types: -2 footer, -1 header, 0 goods, and any other value is the extra trailing row.
        if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewholder = new FooterViewHolder(view, activity);
        } else if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_search_result_head, null);
            viewholder = new HeaderVHSearchGoods(view, activity);
        } else if (viewType == 0) {
            // Grid and linear share type 0, so the holder kind is fixed from the stored type at
            // creation.
            if (LayoutTypeStore.getLayoutType(context) == 50002) {
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
                viewholder = new GoodsListGridVH(view, context);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_linear, null);
                viewholder = new GoodsListLinearVH(view, context);
            }
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewholder = new FixFooterViewHolder(view, activity);
        }
        return viewholder;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }
}
