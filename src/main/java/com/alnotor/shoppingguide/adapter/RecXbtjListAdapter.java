/*
 * Lays out the recommendation page: a header of tag images, a fixed empty-state row, the initial
 * entries, a load-more row, and, once more entries have been appended, those entries followed by a
 * loading footer. initialCount, fixed at construction, splits the list into an initial part and an
 * appended part, and all the position arithmetic in getItemCount, getItemViewType and
 * onBindViewHolder depends on it. addItems appends one entry at a time with exact insert
 * notifications and needs the load-more holder to exist already. Entries are reported to the
 * listener by list index rather than adapter position.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.DdqGoodsListVH;
import com.alnotor.shoppingguide.adapter.holder.EmptyViewHolder;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.alnotor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.alnotor.shoppingguide.adapter.holder.XbtjListVH;
import com.alnotor.shoppingguide.model.XbtjBean;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.List;

/**
 * 小编推荐的适配器
 */
public class RecXbtjListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context appContext;

    public List<XbtjBean> xbtjList;
    private List<String> tags;
    private int offset = 0;
    private OnItemClickListener listener;
    private int footerCount = 5;

    /**
     * Set to 1 by getItemViewType, then added to the position before comparing against row counts.
     */
    private int typeShift = 0;
    /**
     * List size at construction; the initial entries end at position initialCount + 1, and the
     * load-more row comes right after them.
     */
    private int initialCount = 0; // 初始数据量
    /**
     * Kept so addItems can swap its button for its layout; null until that row is first created.
     */
    private XbtjFooterVH xbtjFooterVH; // 加载昨日推荐的底部

    public RecXbtjListAdapter() {
    }

    public RecXbtjListAdapter(Activity activity, List<String> tags, List<XbtjBean> xbtjList) {
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
        this.xbtjList = xbtjList;
        this.tags = tags;
        initialCount = xbtjList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        typeShift = 1;
        if (position == 0) { // 头部
            type = -1;
        } else if (position == 1) { // 空界面
            type = -3;
        } else if (position + typeShift == initialCount + 3) { // 加载更多数据
            type = -4;
        } else if (position + typeShift == getItemCount()) { // 底部
            type = -2;
        } else { // 小编推荐列表
            // Each entry position is its own view type, so holders are not shared between
            // positions; offset 2 skips the header and empty rows.
            type = position;
            offset = 2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == -1) {// 头部
            View itemHeadView = View.inflate(parent.getContext(), R.layout.item_head_xbtj, null);
            viewHolder = new XbtjHeaderVH(itemHeadView, activity);

        } else if (viewType == -2) { // 底部
            View itemFootView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(itemFootView, activity);

        } else if (viewType == -4) { // 底部加载更多数据
            View itemFootView = View.inflate(parent.getContext(), R.layout.item_footer_xbtj, null);
            viewHolder = xbtjFooterVH = new XbtjFooterVH(itemFootView, activity);
        } else if (viewType == -3) {  // 空界面
            View emptyView = View.inflate(parent.getContext(), R.layout.layout_empty_ddq_goods_list, null);
            viewHolder = new EmptyViewHolder(emptyView, activity);
        } else {
            // 单个商品
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_xbtj, null);
            // The listener is handed over when the holder is built, so it should be set before the
            // list first lays out.
            viewHolder = new XbtjListVH(itemView, appContext, activity, listener, this);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // The default implementation forwards to the two-argument onBindViewHolder, so payloads
        // get no special handling.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        // Three fixed rows (header, empty, load-more), plus a footer once the list has grown past
        // initialCount.
        return xbtjList.size() + (xbtjList.size() > initialCount ? 4 : 3);
    }

    // ViewHolder已经被创建并且准备把新的item绑定到ViewHolder的时候调用
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof XbtjListVH) { // 商品
            // Skips the header and empty rows, and past the load-more row skips that too: with 10
            // initial entries, position 13 gives 13 - 2 - 1 = 10, the first appended entry.
            final int itemPosition = position - offset - (position > initialCount + 2 ? 1 : 0);
            XbtjBean xbtjBean = xbtjList.get(itemPosition);
            XbtjListVH xbtjListVH = (XbtjListVH) holder;
            xbtjListVH.setIsRecyclable(false);
            xbtjListVH.bind(xbtjBean, itemPosition);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the list index captured at bind time, not the adapter position.
                    listener.onItemClick(v, itemPosition);
                }
            });

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyVH = (EmptyViewHolder) holder;
            emptyVH.setIsRecyclable(false);
            emptyVH.bindData(xbtjList);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerVH = (FooterViewHolder) holder;
            footerVH.updateFooterState(footerCount, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (holder instanceof XbtjFooterVH) { // 底部加载更多数据

            XbtjFooterVH xbtjFooterVH = (XbtjFooterVH) holder;
            xbtjFooterVH.bindLoadClick();

        } else if (holder instanceof XbtjHeaderVH) { // 头部
            XbtjHeaderVH headerVH = (XbtjHeaderVH) holder;
            headerVH.setIsRecyclable(false);
            headerVH.bindImages(tags);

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
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        if (holder instanceof DdqGoodsListVH) {
            DdqGoodsListVH ddqGoodsListVH = (DdqGoodsListVH) holder;
            Logger.debug("ddqGoodsListVH-att->po" + ddqGoodsListVH.getLayoutPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // 在view消失的时候
        if (holder instanceof DdqGoodsListVH) {
            DdqGoodsListVH ddqGoodsListVH = (DdqGoodsListVH) holder;
            Logger.debug("ddqGoodsListVH-det->po" + ddqGoodsListVH.getLayoutPosition());
        }
    }


    // 点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    // 追加商品列表
    public void addItems(List<XbtjBean> list) {
        // Only a non-empty batch touches the load-more row, and that row must have been created
        // already, because xbtjFooterVH is null before then.
        if (list.size() > 0) {
            xbtjFooterVH.loadYesterdayButton.setVisibility(View.GONE);
            xbtjFooterVH.yesterdayLayout.setVisibility(View.VISIBLE);
        }
        for (XbtjBean bean : list) {
            final int position = this.xbtjList.size();
            this.xbtjList.add(bean);
            // position is the size before the add; appended entries start at initialCount + 3,
            // just past the load-more row, so the j-th appended entry lands at initialCount + 3 +
            // j.
            notifyItemInserted(position + 3);
            // On the first append the count goes from initialCount + 3 to initialCount + 5, so
            // both the new entry and the new footer are announced.
            if (position == initialCount) {
                notifyItemInserted(position + 4); // 首次追加时底部随之出现
            }
        }
    }

    public int getFooterCount() {
        return footerCount;
    }

    // 设置底部加载视图
    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        // A full refresh rebinds the footer with the new footerCount.
        notifyDataSetChanged();
        notifyItemChanged(xbtjList.size() + 1);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
