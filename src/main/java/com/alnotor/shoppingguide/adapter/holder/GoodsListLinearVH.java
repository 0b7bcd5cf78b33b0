/*
 * Holds one row of a single-column goods list and fills it from a GoodsNormalBean. The constructor
 * binds the annotated views. bindData loads the picture, writes coupon, price and sales text,
 * shows or hides the video tag, and sets the title. A new item gets padded title text so the new
 * flag can sit over its start.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

public class GoodsListLinearVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_price_youhui)
    TextView item_recycler_goods_price_youhui;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;

    /**
     * Kept for the image loader in bindData.
     */
    private Context context;

    public GoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Populates every @Bind field above; bindData relies on this having run.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean goodsNormalBean) {
        ImageLoader.load(context, goodsNormalBean.getImage(), item_recycler_goods_pic);
        item_recycler_goods_price_youhui.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        item_recycler_goods_volume.setText(goodsNormalBean.getSell_num());
        // Only an is_video value of 1 shows the tag; every other value hides it, and both branches
        // are set so recycled rows are reset.
        if (goodsNormalBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        // A value of 0 counts as new here, the same rule the grid cell uses.
        if (goodsNormalBean.getIs_new() == 0) {
            // leading spaces leave room for the "new" flag drawn over the title
            item_recycler_goods_name.setText("\u3000\u3000\t" + goodsNormalBean.getTitle());
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            // Non-new titles get no padding, and the flag is hidden so a recycled row that was new
            // loses it.
            item_recycler_goods_name.setText(goodsNormalBean.getTitle());
            item_recycler_linear_new_flag.setVisibility(View.GONE);
        }
    }
}
