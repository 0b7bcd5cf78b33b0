/*
 * Reuses the load-more footer layout as a blank spacer: the progress bar, prompt text and
 * network-error image are hidden and the row gets a fixed 40dp height, converted to pixels by
 * DensityUtil for the activity's screen density.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.common.DensityUtil;

/**
 * 固定占位，填充网格底部留白：与页脚同高，不显示内容
 */
public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    public FixFooterViewHolder(View footerView, Activity activity) {
        super(footerView);
        footerView.findViewById(R.id.progress).setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_prompt).setVisibility(View.GONE);
        footerView.findViewById(R.id.image_net_error_wifi).setVisibility(View.GONE);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 40f)));
    }
}
