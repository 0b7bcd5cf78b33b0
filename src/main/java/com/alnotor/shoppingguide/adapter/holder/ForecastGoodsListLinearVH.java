/*
 * List-row holder for a forecast goods item. Unlike the grid holder it does no sizing in code, so
 * view dimensions come from the layout. bindGoods loads the picture, writes the title with or
 * without a leading gap for the new marker, toggles the new and video markers, and formats coupon
 * and price through PriceFormatter.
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
 * 预告商品 列表 - RecyclerView - Linear - ForecastGoodsListLinearVH
 */
public class ForecastGoodsListLinearVH extends RecyclerView.ViewHolder {
	@Bind(R.id.item_forecast_recycler_image_goods_pic)
	ImageView item_forecast_recycler_image_goods_pic;
	@Bind(R.id.item_forecast_linear_coming_soon)
	LinearLayout item_forecast_linear_coming_soon;
	@Bind(R.id.item_forecast_linear_video_tag)
	LinearLayout item_forecast_linear_video_tag;
	@Bind(R.id.item_forecast_recycler_tv_goods_coupon)
	TextView item_forecast_recycler_tv_goods_coupon;
	@Bind(R.id.item_forecast_recycler_linear_new_flag)
	LinearLayout item_forecast_recycler_linear_new_flag;
	@Bind(R.id.item_forecast_recycler_tv_goods_name)
	TextView item_forecast_recycler_tv_goods_name;
	@Bind(R.id.item_forecast_recycler_tv_goods_price)
	TextView item_forecast_recycler_tv_goods_price;
	@Bind(R.id.item_forecast_recycler_tv_sale_num)
	TextView item_forecast_recycler_tv_sale_num;
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 绑定商品
	 */
	public void bindGoods(final GoodsNormalBean goods) {
		// The picture loads through the context captured in the constructor.
		ImageLoader.load(context, goods.getImage(), item_forecast_recycler_image_goods_pic);
		// As in the grid holder, is_new equal to 0 counts as new. The gap is two full-width spaces
		// and a tab placed before the title.
		if (goods.getIs_new() == 0) {
			// 标题前留出 新品 标记的位置
			item_forecast_recycler_tv_goods_name.setText("　　\t" + goods.getTitle());
			item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
		} else {
			// The plain title is set here too, so a recycled row does not keep the indent from an
			// earlier new item.
			item_forecast_recycler_tv_goods_name.setText(goods.getTitle());
			item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
		}
		if (goods.getIs_video() == 1) {
			item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
		} else {
			item_forecast_linear_video_tag.setVisibility(View.GONE);
		}
		item_forecast_recycler_tv_goods_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
		item_forecast_recycler_tv_sale_num.setText(goods.getSell_num());
		item_forecast_recycler_tv_goods_price.setText(PriceFormatter.format(goods.getPrice()));

	}

	public ForecastGoodsListLinearVH(View view, Context context) {
		super(view);
		ButterKnife.bind(this, view);
		this.context = context;
	}
}
