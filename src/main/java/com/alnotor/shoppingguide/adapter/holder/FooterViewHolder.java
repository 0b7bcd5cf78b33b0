/*
 * Footer row for a RecyclerView list that shows load progress, a status message and a
 * network-error icon. The constructor binds the three child views through ButterKnife, then makes
 * the row full width with a fixed 40 dp height converted to pixels with the application context.
 * The adapter then calls updateFooterState with a numeric code, and each code sets the three
 * views' visibility and the message text.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.common.DensityUtil;

/**
 * 封装 底部 上拉加载 ViewHolder
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

	/**
	 * These fields are package-private, not private, because the binder in this package assigns
	 * them directly.
	 */
	@Bind(R.id.progress)
	ProgressBar progress;
	@Bind(R.id.tv_load_prompt)
	TextView tv_load_prompt;
	@Bind(R.id.image_net_error_wifi)
	ImageView image_net_error_wifi;
	private Activity activity;
	private Context appContext;

	/**
	 * activity must be non-null, because its application context is read at once to convert the
	 * footer height.
	 */
	public FooterViewHolder(View footerView, Activity activity) {
		super(footerView);
		ButterKnife.bind(this, footerView);
		this.activity = activity;
		this.appContext = this.activity.getApplicationContext();
		// 宽度铺满, 高度 40dp
		footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(appContext, 40f)));
	}

	/**
	 * 更新 footerview 状态
	 *
	 * @param loadState - 状态码
	 * @param tip       - tip
	 */
	public void updateFooterState(int loadState, String tip) {
		// Each handled case sets the visibility of all three children, so a new state fully
		// replaces the old one. A code with no case, such as 10, leaves the views as they were.
		// Only case 1 sets the row's own itemView visibility.
		switch (loadState) {
			case -1: // 正在加载
				tv_load_prompt.setText("正在加载...");
				progress.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				break;
			case 0: // 正在加载
				tv_load_prompt.setText("正在加载...");
				progress.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				break;
			case 1: // 上拉
				progress.setVisibility(View.VISIBLE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setText("上拉加载更多");
				itemView.setVisibility(View.VISIBLE);
				break;
			case 2: // 已经全部加载完毕 -- 没有数据了
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setText("— 已全部加载 —");
				break;
			case 4: // 未完成-网络连接失败
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.VISIBLE);
				tv_load_prompt.setText("网络似乎不太顺畅,请检查网络");
				break;
			case 3:
			// Codes 3 and 5 hide all three children, but the row itself keeps its 40 dp height.
			case 5: // 全部隐藏
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.GONE);
				image_net_error_wifi.setVisibility(View.GONE);
				break;
			case 6: // 完成
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				// A single space keeps the text view visible with nothing readable, unlike codes 3
				// and 5, which hide it.
				tv_load_prompt.setText(" ");
				break;
			case 7:
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setText("再逛逛其他场次吧~");
				break;
			case 8: // 请刷新
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setText("请重新刷新~");
				break;
			case 9: // 没有更多推荐
				progress.setVisibility(View.GONE);
				tv_load_prompt.setVisibility(View.VISIBLE);
				image_net_error_wifi.setVisibility(View.GONE);
				tv_load_prompt.setText("没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
				break;
		}
	}
}
