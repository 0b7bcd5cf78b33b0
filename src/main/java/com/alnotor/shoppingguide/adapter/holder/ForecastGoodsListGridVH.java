/*
 * Grid-cell holder for a forecast goods item. The constructor binds the views and computes, once
 * per holder, a square image side of half the screen width. bindGoods sizes the picture to that
 * square and the coming-soon marker to 65% of it, then loads the image and fills coupon, title,
 * price and sales count from the bean. The new and video markers are set visible or gone on every
 * bind, because recycled holders keep whatever the previous item left.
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
 * 预告商品 列表 - RecyclerView - Grid - ForecastGoodsListGridVH
 */
public class ForecastGoodsListGridVH extends RecyclerView.ViewHolder {
	@Bind(R.id.item_forecast_recycler_image_goods_pic)
	ImageView item_forecast_recycler_image_goods_pic;
	@Bind(R.id.item_forecast_linear_coming_soon)
	LinearLayout item_forecast_linear_coming_soon;
	@Bind(R.id.item_forecast_recycler_tv_goods_coupon)
	TextView item_forecast_recycler_tv_goods_coupon;
	@Bind(R.id.item_forecast_recycler_linear_new_flag)
	LinearLayout item_forecast_recycler_linear_new_flag;
	@Bind(R.id.item_forecast_linear_video_tag)
	LinearLayout item_forecast_linear_video_tag;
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
	 * This is the side in pixels of the square picture. For a 1080-pixel-wide screen it is 540
	 * minus half of the margin converted from 0 dp.
	 */
	private int imageSize; // 图片尺寸

	public ForecastGoodsListGridVH(View view, Context context) {
		super(view);
		ButterKnife.bind(this, view);
		this.context = context;
		// 两列, 图片边长为屏幕宽度的一半
		imageSize = (this.context.getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dp2px(this.context, 0)) / 2;
	}

	/**
	 * 绑定商品
	 */
	public void bindGoods(final GoodsNormalBean goods) {
		// img
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) item_forecast_recycler_image_goods_pic.getLayoutParams();
		// The cast above needs the picture's parent to be a RelativeLayout; any other parent type
		// throws ClassCastException.
		relativeParams.height = imageSize;
		relativeParams.width = imageSize;
		item_forecast_recycler_image_goods_pic.setLayoutParams(relativeParams);
		// 即将开始 标记
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) item_forecast_linear_coming_soon.getLayoutParams();
		// With a 540-pixel side the marker is 540 × 0.65 = 351 pixels square, after
		// PriceFormatter.toInt converts the float.
		linearParams.height = PriceFormatter.toInt(imageSize * 0.65f);
		linearParams.width = PriceFormatter.toInt(imageSize * 0.65f);
		item_forecast_linear_coming_soon.setLayoutParams(linearParams);
		ImageLoader.load(context, goods.getImage(), item_forecast_recycler_image_goods_pic);
		item_forecast_recycler_tv_goods_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
		// is_new equal to 0 shows the new marker, and any other value hides it; is_video must be
		// exactly 1 to show the video tag.
		if (goods.getIs_new() == 0) {
			item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
		} else {
			item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
		}
		if (goods.getIs_video() == 1) {
			item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
		} else {
			item_forecast_linear_video_tag.setVisibility(View.GONE);
		}
		item_forecast_recycler_tv_goods_name.setText(goods.getTitle());
		item_forecast_recycler_tv_goods_price.setText(PriceFormatter.format(goods.getPrice()));
		item_forecast_recycler_tv_sale_num.setText(goods.getSell_num());
	}
}
