/*
 * Holds one cell of a two-column goods grid and fills it from a GoodsNormalBean. The constructor
 * binds the annotated fields through ButterKnife and works out the square picture edge once from
 * the screen width. bindData then resizes the picture, starts its image load, writes the coupon,
 * title, price and sales text, and toggles the new and video badges. Holders are recycled, so
 * bindData sets each badge's visibility in both branches and no state from an earlier item carries
 * over.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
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

public class GoodsListGridVH extends RecyclerView.ViewHolder {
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
    /**
     * Used to read display metrics and as the context for image loading.
     */
    private Context context;
    /**
     * Side length in pixels of the square goods picture, fixed at construction; a screen 1080
     * pixels wide gives 540.
     */
    private int imageSize;

    public GoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Must run before any bound field is used, since it is what fills them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // two columns, so each square image takes half the screen width
        imageSize = (screenWidth - DensityUtil.dp2px(this.context, 0.0)) / 2;
    }

    public void bindData(GoodsNormalBean goodsNormalBean) {
        // The cast requires the picture's parent to be a RelativeLayout. The same params object is
        // edited and then set back so the new size takes effect.
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
        relParams.height = imageSize;
        relParams.width = imageSize;
        item_normal_recycler_image_goods_pic.setLayoutParams(relParams);
        ImageLoader.load(context, goodsNormalBean.getImage(), item_normal_recycler_image_goods_pic);
        item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        // An is_new value of 0 shows the new badge and any other value hides it, while the video
        // tag below shows only for an is_video value of exactly 1.
        if (goodsNormalBean.getIs_new() == 0) {
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        if (goodsNormalBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        // Appending an empty string turns the sales count into text, so setText treats it as a
        // string.
        item_normal_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num() + "");
    }
}
