/*
 * Binds a valid browse-history entry: image through ImageLoader, title, and price and coupon
 * amounts passed through PriceFormatter, with a yuan prefix on the price and a coupon label around
 * the amount.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

/**
 * 浏览记录：有效商品
 */
public class BrowseGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;

    public BrowseGoodsListVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindData(Foot_Goods_Local goods) {
        // Every view is written on each bind, so a recycled holder does not keep the previous
        // entry's text; price and coupon are stored as strings and formatted only here.
        ImageLoader.load(context, goods.getImage(), (ImageView) itemView.findViewById(R.id.item_browse_image_goods_pic));
        ((TextView) itemView.findViewById(R.id.item_browse_tv_goods_name)).setText(goods.getTitle());
        ((TextView) itemView.findViewById(R.id.item_browse_tv_goods_price)).setText("¥" + PriceFormatter.format(goods.getPrice()));
        ((TextView) itemView.findViewById(R.id.item_browse_tv_goods_state)).setText("券 " + PriceFormatter.format(goods.getCoupon_value()) + "元");
    }
}
