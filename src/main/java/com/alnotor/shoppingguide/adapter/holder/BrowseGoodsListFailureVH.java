/*
 * Binds a browse-history entry whose goods is no longer valid: image and title are shown, the
 * price view is hidden and the state line is fixed text.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

/**
 * 浏览记录：已失效商品，置灰，不显示价格与券
 */
public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {

    private Context context;

    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Dimmed once at construction; bindData never changes alpha, so every item bound to this
        // holder stays at half opacity.
        itemView.setAlpha(0.5f);
    }

    public void bindData(Foot_Goods_Local goods) {
        ImageLoader.load(context, goods.getImage(), (ImageView) itemView.findViewById(R.id.item_browse_image_goods_pic));
        ((TextView) itemView.findViewById(R.id.item_browse_tv_goods_name)).setText(goods.getTitle());
        // bindData does not show it again, so the price stays hidden for every item this holder
        // binds.
        itemView.findViewById(R.id.item_browse_tv_goods_price).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.item_browse_tv_goods_state)).setText("商品已失效");
    }
}
