/*
 * Shows a flat list of hot goods with no header or footer, one item per goods entry, each with an
 * image, a title and a formatted price. Every position uses its own index as its view type, and
 * each item is inflated from the same grid layout. Clicks report the holder's layout position,
 * which getItem maps back to the goods entry.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class RecNewsArrivalHotGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context appContext; // 应用Context，用于图片加载
    private List<GoodsNormalBean> goodsList; // 商品信息列表
    /**
     * Never changed here, so positions and list indexes are the same.
     */
    private int headerCount =0;
    private OnItemClickListener itemClickListener;

    public RecNewsArrivalHotGoodsAdapter() {
    }

    public RecNewsArrivalHotGoodsAdapter (Context appContext, List<GoodsNormalBean> newHotGoodsList) {
        this.appContext = appContext;
        this.goodsList = newHotGoodsList;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With each position as its own view type, a pooled holder is only reused for the same
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotGoodsListViewHolder viewHolder = null;

        // View types here are positions and so are never -1 or -2, which means this branch always
        // runs.
        if (!(viewType == -1 || viewType == -2)) {
            // 普通商品展示
            View view =
                    View.inflate(parent.getContext(), R.layout.item_recycler_goods_hot_grid, null);

            viewHolder = new HotGoodsListViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            GoodsNormalBean goods = this.goodsList.get(position - headerCount);
            ((HotGoodsListViewHolder) holder).bindGoods(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the click happens; the listener has no null check, so it must be
                    // set before an item can be clicked.
                    final int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, position);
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

    public void setGoods(List<GoodsNormalBean> goodsList) {
        // Replaces the list reference and redraws every item.
        this.goodsList = goodsList;
       notifyDataSetChanged();
    }

    /**
     * 获取 指定位置 商品内容
     * @param position 商品位置
     * @return 返回商品对象
     */
    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position - headerCount);
    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;

        @Bind(R.id.item_news_hot_tv_goods_name)
        TextView tvGoodsName;

        @Bind(R.id.item_news_hot_goods_price)
        TextView tvGoodsPrice;

        public HotGoodsListViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields, which bindGoods needs, through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定商品内容
         * @param goods 商品
         */
        public void bindGoods(GoodsNormalBean goods) {
            // Uses the outer adapter's appContext, which this non-static inner class can reach.
            ImageLoader.load(
                    appContext,
                    goods.getImage(), this.imageGoodsPic);
            this.tvGoodsName.setText(goods.getTitle());
            this.tvGoodsPrice.setText(PriceFormatter.format(goods.getPrice()));
        }
    }
}
