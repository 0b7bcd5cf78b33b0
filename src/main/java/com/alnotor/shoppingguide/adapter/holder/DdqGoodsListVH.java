/*
 * Binds one flash-sale goods row: image, title, price and coupon, plus a state line that depends
 * on the server reference time. View lookups happen once in the constructor and are kept in
 * fields, and the buy button's click listener is attached there too, so bindGoods only writes
 * content.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecDdqGoodsListAdapter;
import com.alnotor.shoppingguide.model.DdqGoodsBean;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 咚咚抢商品：图片、标题、券后价、券、剩余券数或状态，“马上抢”
 */
public class DdqGoodsListVH extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView imageGoodsPic;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsCoupon;
    private TextView tvGoodsState;

    public DdqGoodsListVH(View itemView, Context context, Activity activity, final RecDdqGoodsListAdapter.OnItemClickListener listener) {
        super(itemView);
        this.context = context;
        imageGoodsPic = (ImageView) itemView.findViewById(R.id.item_ddq_image_goods_pic);
        tvGoodsName = (TextView) itemView.findViewById(R.id.item_ddq_tv_goods_name);
        tvGoodsPrice = (TextView) itemView.findViewById(R.id.item_ddq_tv_goods_price);
        tvGoodsCoupon = (TextView) itemView.findViewById(R.id.item_ddq_tv_goods_coupon);
        tvGoodsState = (TextView) itemView.findViewById(R.id.item_ddq_tv_goods_state);
        // Set once per holder; it reports getLayoutPosition at click time, so the position matches
        // the item shown even after the holder is rebound.
        itemView.findViewById(R.id.item_ddq_tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, getLayoutPosition());
            }
        });
    }

    /**
     * @param refTime 服务器时间（秒）
     */
    public void bindGoods(DdqGoodsBean goods, long refTime) {
        ImageLoader.load(context, goods.getImage(), imageGoodsPic);
        tvGoodsName.setText(goods.getTitle());
        tvGoodsPrice.setText("¥" + PriceFormatter.format(goods.getPrice()));
        tvGoodsCoupon.setText("券 " + PriceFormatter.format(goods.getCoupon_value()) + "元");
        // Coupons left is the total minus the used count: 100 and 30 give 70, shown as 剩余70张券,
        // while 100 and 100 give 0 and fall to the sold-out text.
        long remain = goods.getQuan_num() - goods.getQuan_over();
        // Not-started wins over the coupon count: start_time and refTime are both in seconds, so a
        // start later than refTime shows the start clock time even when coupons remain.
        if (goods.getStart_time() > refTime) {
            // Seconds are multiplied by 1000 for Date, and HH:mm is rendered in the device's
            // default time zone, e.g. a start at 20:00 shows 20:00 开抢.
            tvGoodsState.setText(new SimpleDateFormat("HH:mm").format(new Date(goods.getStart_time() * 1000)) + " 开抢");
        } else if (remain > 0) {
            tvGoodsState.setText("剩余" + remain + "张券");
        } else {
            tvGoodsState.setText("已抢完");
        }
    }
}
