/*
 * Shows a list of goods in a RecyclerView, either as a grid of square-picture cards or as linear
 * rows, using the layout type stored by LayoutTypeStore to choose. onCreateViewHolder inflates the
 * matching layout, and each holder binds its views through ButterKnife in its constructor.
 * onBindViewHolder hands the goods item to the holder's bind and attaches a click handler that
 * reports the row position to the registered listener. onAttachedToRecyclerView reads the same
 * stored type to set span sizes.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.store.LayoutTypeStore;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list. It must be non-null before the adapter is attached, since getItemCount reads
     * its size directly.
     */
    private List<GoodsNormalBean> goods;
    private Context context;
    private OnSearchItemClickListener listener;
    /**
     * Leading positions before the first goods item. It stays 0 in this class, so a position and
     * its list index are equal.
     */
    private int headOffset = 0;

    public RecAdapterSearchHead() {
    }

    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so each row has its own view type and a holder is only
        // reused at the same position. For example, 20 goods give types 0 to 19.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // view types -1 and -2 get no holder here
        if (viewType != -1 && viewType != -2) {
            // Layout type 50002 picks the grid card and any other value picks the linear row. The
            // type is read each time a holder is created, so holders already made keep their kind
            // if the stored type changes.
            if (LayoutTypeStore.getLayoutType(context) == 50002) {
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
                viewHolder = new SearchHeadGridViewHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_linear, null);
                viewHolder = new SearchHeadLinearViewHolder(view);
            }
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHeadGridViewHolder) {
            // The list index is the position minus headOffset, the same mapping getItem uses, so
            // both return the same item for a row.
            final GoodsNormalBean bean = goods.get(position - headOffset);
            ((SearchHeadGridViewHolder) holder).bind(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the current layout at click time rather than
                    // captured at bind. The listener must be set before any click, because it is
                    // called without a null check.
                    final int adapterPosition = holder.getLayoutPosition();

                    listener.onItemClick(v, adapterPosition);
                }
            });
        } else if (holder instanceof SearchHeadLinearViewHolder) {
            final GoodsNormalBean bean = goods.get(position - headOffset);
            ((SearchHeadLinearViewHolder) holder).bind(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = holder.getLayoutPosition();

                    listener.onItemClick(v, adapterPosition);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Span sizes are set only when the RecyclerView already has a GridLayoutManager at attach
        // time. With any other layout manager nothing changes.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In grid mode each item takes one span, otherwise two. With a two-span grid
                    // manager, that gives two cards per row or one linear row per line.
                    return LayoutTypeStore.getLayoutType(context) == 50002 ? 1 : 2;
                }
            });
        }
    }

    /**
     * Card holder for the grid form. It reads the outer adapter's context, so it can only be
     * created from an adapter instance.
     */
    class SearchHeadGridViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_normal_recycler_image_goods_pic)
        ImageView item_normal_recycler_image_goods_pic;
        @Bind(R.id.item_normal_recycler_tv_goods_coupon)
        TextView item_normal_recycler_tv_goods_coupon;
        @Bind(R.id.item_normal_recycler_linear_new_flag)
        LinearLayout item_normal_recycler_linear_new_flag;
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
        @Bind(R.id.item_normal_recycler_tv_goods_name)
        TextView item_normal_recycler_tv_goods_name;
        @Bind(R.id.item_normal_recycler_tv_goods_price)
        TextView item_normal_recycler_tv_goods_price;
        @Bind(R.id.item_normal_recycler_tv_sale_num)
        TextView item_normal_recycler_tv_sale_num;

        private int itemSize;

        public SearchHeadGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The picture side is half the screen width in pixels, less dp2px of 0 dp. For
            // example, a 1080 px wide screen with no margin gives 540 px, so two square pictures
            // fill a row.
            itemSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 0.0)) / 2;
        }

        public void bind(GoodsNormalBean bean) {
            // The params are cast to RelativeLayout's, so the picture must sit in a
            // RelativeLayout. Setting both width and height to itemSize makes it square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);
            ImageLoader.load(context, bean.getImage(), item_normal_recycler_image_goods_pic);
            item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
            // An is_new value of 0 shows the new flag and any other value hides it. The video tag
            // shows only when is_video is exactly 1.
            if (bean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            }
            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            item_normal_recycler_tv_goods_name.setText(bean.getTitle());
            item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
            // Appending an empty string turns the sale count into text.
            item_normal_recycler_tv_sale_num.setText(bean.getSell_num()+"");
        }
    }

    class SearchHeadLinearViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycler_goods_pic)
        ImageView item_recycler_goods_pic;
        @Bind(R.id.item_recycler_goods_price_youhui)
        TextView item_recycler_goods_price_youhui;
        @Bind(R.id.item_recycler_goods_name)
        TextView item_recycler_goods_name;// 标题
        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;
        @Bind(R.id.item_recycler_goods_price1)
        TextView item_recycler_goods_price1;// 价格
        @Bind(R.id.item_recycler_goods_volume)
        TextView item_recycler_goods_volume;// 销量
        @Bind(R.id.item_recycler_linear_new_flag)
        LinearLayout item_recycler_linear_new_flag;

        public SearchHeadLinearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(GoodsNormalBean bean) {
            ImageLoader.load(context, bean.getImage(), item_recycler_goods_pic);
            item_recycler_goods_price_youhui.setText(PriceFormatter.format(bean.getCoupon_value()));
            item_recycler_goods_price1.setText(PriceFormatter.format(bean.getPrice()));
            item_recycler_goods_volume.setText(bean.getSell_num());
            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            if (bean.getIs_new() == 0) {
                // While the new flag shows, the title is prefixed with two ideographic spaces and
                // a tab. Otherwise the plain title is set.
                item_recycler_goods_name.setText("\u3000\u3000" + "\t" + bean.getTitle());
                item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            } else {
                item_recycler_goods_name.setText(bean.getTitle());
                item_recycler_linear_new_flag.setVisibility(View.GONE);
            }
        }
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<GoodsNormalBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getItem(int position) {
        // Uses the same position-minus-headOffset mapping as onBindViewHolder. A position out of
        // range throws from List.get.
        return goods.get(position - headOffset);
    }
}
