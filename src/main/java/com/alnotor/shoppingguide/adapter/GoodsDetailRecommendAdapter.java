/*
 * RecyclerView adapter that lays out recommended goods as two-column grid cells, each with a
 * square picture, coupon value, name, price and sales count. The item list is passed in through
 * the constructor, and setData refills that same list in place. getItemViewType returns the
 * position itself, so onCreateViewHolder makes a fresh grid holder for every position. Those
 * holders are also marked non-recyclable when bound. A click on a cell is passed to the listener
 * along with the position captured at bind time.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the last bean bound and is overwritten on every bind.
     */
    private GoodsNormalBean currentBean;
    /**
     * Subtracted from adapter positions to get list indexes, and reset to 0 in getItemViewType, so
     * positions map straight to list indexes.
     */
    private int positionOffset = 0;
    private List<GoodsNormalBean> goodsList;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    private Context context;
    /**
     * Side length in pixels of each square picture, worked out once in the constructor.
     */
    private int gridItemSize;

    /**
     * This constructor leaves the list and context null, so counting or binding will fail until a
     * list has been supplied.
     */
    public GoodsDetailRecommendAdapter() {
    }

    public GoodsDetailRecommendAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
        context = this.activity.getApplicationContext();
        // The side margin is 0 dp, so on a screen 1080 px wide each picture is (1080 - 0) / 2 =
        // 540 px square.
        int gridItemLR = DensityUtil.dp2px(context, 0.0);
        // two columns share the screen width
        gridItemSize = (context.getResources().getDisplayMetrics().widthPixels - gridItemLR) / 2;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types are list positions, which are never negative, so every call here builds a
        // grid holder.
        if (viewType != -1 && viewType != -2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            holder = new GoodsListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListViewHolder) {
            // The offset is 0, so position 3 reads list index 3.
            currentBean = goodsList.get(position - positionOffset);

            GoodsListViewHolder goodsHolder = (GoodsListViewHolder) holder;
            // Marking the holder non-recyclable stops RecyclerView from reusing this cell for
            // another position.
            goodsHolder.setIsRecyclable(false);
            goodsHolder.bind(currentBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set before any cell is clicked. The position reported is
                    // the one captured when the cell was bound.
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position - positionOffset);
    }

    /**
     * Clears and refills the list given to the constructor rather than replacing it, so the
     * caller's list object changes as well.
     */
    public void setData(List<GoodsNormalBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes each row its own view type, which is why no holder is
        // shared between positions.
        positionOffset = 0;
        return i;
    }

    class GoodsListViewHolder extends RecyclerView.ViewHolder {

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

        public GoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GoodsNormalBean bean) {

            // The cast requires the picture's parent in the item layout to be a RelativeLayout.
            // Setting width and height to gridItemSize keeps the image square at half the screen
            // width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    item_normal_recycler_image_goods_pic.getLayoutParams();
            layoutParams.height = gridItemSize;
            layoutParams.width = gridItemSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);

            ImageLoader.load(context, bean.getImage(), item_normal_recycler_image_goods_pic);
            // The new flag is shown when the is_new value is 0 and hidden for any other value.
            if (bean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            }
            // The video tag appears only when is_video is exactly 1.
            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }

            item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
            // The title is trimmed before display, so a null title throws here.
            item_normal_recycler_tv_goods_name.setText(bean.getTitle().trim());
            item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
            item_normal_recycler_tv_sale_num.setText(bean.getSell_num());

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
