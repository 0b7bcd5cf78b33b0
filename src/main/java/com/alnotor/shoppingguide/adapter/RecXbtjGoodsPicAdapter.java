/*
 * Shows goods pictures from a list of URLs, each one a square a third of the screen width after
 * margins. Each position is its own view type, so every position gets its own holder. Binding
 * reads the URL at that position and hands it to the image loader. Clicks report the layout
 * position, which equals the URL index because there is no header row.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 小编推荐--商品图片适配器
 */
public class RecXbtjGoodsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never changed from 0, so URL index and adapter position are the same.
     */
    private int offset = 0;
    private OnItemClickListener listener;
    private Context context;
    private List<String> picUrls;

    public RecXbtjGoodsPicAdapter() {
    }

    public RecXbtjGoodsPicAdapter(Context context, List<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type keeps holders from being shared between positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Positions are never negative, so every real position gets a picture holder here.
        if (viewType != -1 && viewType != -2) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_xbtj_goods_pic, null);
            viewHolder = new GoodsPicListViewHolder(itemView);
        }
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // picUrls must be set first; the no-argument constructor leaves it null until setPicUrls
        // is called.
        return picUrls.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsPicListViewHolder) { // 商品图片
            String picUrl = picUrls.get(position - offset);
            GoodsPicListViewHolder goodsPicListViewHolder = (GoodsPicListViewHolder) holder;
            goodsPicListViewHolder.bindPic(picUrl);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    // A listener must be set before any click, or this throws
                    // NullPointerException.
                    listener.onItemClick(v, layoutPosition);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    // 点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // 单个商品图片的viewHolder
    class GoodsPicListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_img_xbtj_goods_pics)
        ImageView imageGoodsPic; // 商品图片

        public GoodsPicListViewHolder(View itemView) {
            super(itemView);
            // Fills imageGoodsPic from the item view through this holder's view binder.
            ButterKnife.bind(this, itemView);
        }

        // 绑定图片
        public void bindPic(String picUrl) {
            // 每行三张图片，计算图片边长
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;

            // On a 1080-pixel-wide screen where dp2px turns 20 dp into 60 px, the margins total 76
            // px and each side is (1080 - 76) / 3 = 334 px, with the division truncating.
            int marginSize = DensityUtil.dp2px(context, 20.0) + 16;
            int imgSize = (width - marginSize) / 3;
            // 设置图片的大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageGoodsPic.getLayoutParams();
            // The cast requires the image's parent in the item layout to be a LinearLayout; width
            // and height get the same value, so the picture is square.
            layoutParams.height = imgSize;
            layoutParams.width = imgSize;
            imageGoodsPic.setLayoutParams(layoutParams);

            // 图片
            ImageLoader.load(context, picUrl, imageGoodsPic);
        }
    }
}
