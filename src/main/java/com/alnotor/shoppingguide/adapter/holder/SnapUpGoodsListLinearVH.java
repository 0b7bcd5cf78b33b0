/*
 * Shows one flash-sale product as a full-width row in a RecyclerView. The constructor only binds
 * views and stores the context. bindGoods fills the image, title, coupon, sales and price for each
 * position; the position parameter is accepted but not read here.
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

/**
 * 闪购商品  -  备注：列表
 */

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;

    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;

    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;

    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;

    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindGoods(GoodsNormalBean goodsEntity, int position) {
        // The image is loaded at whatever size the layout gives it, unlike the grid holder, which
        // sets a square size first.
        ImageLoader.load(this.context, goodsEntity.getImage(), item_snap_recycler_image_goods_pic);

        // When getIs_tmall() is 0, the title is prefixed with two full-width spaces and a tab and
        // the flag layout is shown. Otherwise the plain title is set and the flag is hidden. Both
        // branches set the text and the visibility, so a recycled row does not keep the previous
        // product's indent or flag.
        if (goodsEntity.getIs_tmall() == 0) {
            item_snap_recycler_tv_goods_name.setText("　　\t" + goodsEntity.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(goodsEntity.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }

        // Coupon value and price both go through PriceFormatter, while the sales count is passed
        // to setText as the bean returns it.
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsEntity.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(goodsEntity.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsEntity.getPrice()));
    }
}
