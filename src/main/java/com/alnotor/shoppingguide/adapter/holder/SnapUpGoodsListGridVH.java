/*
 * Shows one flash-sale product as a grid cell in a RecyclerView. The constructor binds the view
 * fields through ButterKnife and computes a square image size once from the screen width.
 * bindGoods is called for each position and fills the image, rank, coupon, title, price, sales
 * text and two badge layouts from a GoodsNormalBean. Both badges are set visible or gone on every
 * call, so a recycled holder never keeps another product's badge state.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 * 闪购商品  -  备注：网格
 */

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;

    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;

    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;

    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;

    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;

    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    /**
     * Context used both to read display metrics in the constructor and to load images in
     * bindGoods.
     */
    private Context context;

    /**
     * Side length in pixels for the product image, fixed at construction and applied on every
     * bind.
     */
    private int imageSize;

    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

        // The image side is half the screen width minus the padding converted from dp; with a 1080
        // px wide screen and 0 dp padding this gives (1080 - 0) / 2 = 540 px, and integer division
        // drops any odd pixel.
        int screenWidthInPX = this.context.getResources().getDisplayMetrics().widthPixels;
        double decorationLeftPaddingDP = 0;
        int decorationLeftPaddingPX = DensityUtil.dp2px(this.context, decorationLeftPaddingDP);
        imageSize = (screenWidthInPX - decorationLeftPaddingPX) / 2;
    }

    public void bindGoods(GoodsNormalBean goodsEntity, int position) {
        // The cast requires the image's parent to be a RelativeLayout, because only then are its
        // layout params of this type; setting width and height to the same value keeps the image
        // square.
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        imageParams.height = imageSize;
        imageParams.width = imageSize;
        item_snap_recycler_image_goods_pic.setLayoutParams(imageParams);

        // Rank is one-based: position 0 shows "1". Appending "" turns the int into a String, so
        // the text overload of setText is used rather than the resource-id overload.
        item_snap_recycler_rank.setText((position + 1) + "");

        /** 加载商品图片 */
        ImageLoader.load(this.context, goodsEntity.getImage(), item_snap_recycler_image_goods_pic);
        /** 商品券面额 */
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsEntity.getCoupon_value()));

        /** 商品新人专享标签 */
        if (goodsEntity.getIs_new() == 0) {
            // The new-customer flag is shown only when getIs_new() returns 0; any other value
            // hides it.
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }

        /** 商品视频推广标签 */
        if (goodsEntity.getIs_video() == 1) {
            // The video tag is shown only for the value 1; every other value, including 0, hides
            // it.
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_snap_recycler_tv_goods_name.setText(goodsEntity.getTitle());

        /** 商品原价 */
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsEntity.getPrice()));
        // The sales count from the bean is passed to setText unchanged.
        item_snap_recycler_tv_sale_num.setText(goodsEntity.getSell_num());
    }
}
