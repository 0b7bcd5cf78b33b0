/*
 * Adapts goods tags to list rows that each show a text description and a small icon loaded with
 * Glide. The list is public and held by reference, so addGoodsTag appends to the same list object
 * the caller passed in and then redraws. Rows are recycled through a holder kept in each view's
 * tag.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.GoodsTagNewBean;

import java.util.List;

public class GoodsTagAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with whoever passed it in; changes made to it directly only show after
     * notifyDataSetChanged.
     */
    public List<GoodsTagNewBean> goodsTags;
    public GoodsTagAdapter(Context context,List<GoodsTagNewBean> goodsTags) {
        this.context = context;
        this.goodsTags = goodsTags;
    }

    // 获取指定位置的标签
    public GoodsTagNewBean getGoodsTag(int position){
        return goodsTags.get(position);
    }

    /**
     * 添加标签数据
     * @param goodsTag
     */
    public void addGoodsTag(GoodsTagNewBean goodsTag){
        // Mutates the list given to the constructor, so that list must accept adds; an
        // unmodifiable list throws here.
        this.goodsTags.add(goodsTag);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return goodsTags.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsTagViewHolder viewHolder = null;
        if (null == convertView){
            viewHolder = new GoodsTagViewHolder();
            // Inflating against the parent with attach set to false keeps the layout root's params
            // without adding the row to the parent twice.
            convertView = LayoutInflater.from(context). inflate(R.layout.item_recycler_ddq_goods_tag, parent, false);
            viewHolder.description = (TextView) convertView.findViewById(R.id.tv_item_ddq_goods_tag_description);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_ddq_goods_tag_icon);
            convertView.setTag(viewHolder);

        }else {
            viewHolder = (GoodsTagViewHolder) convertView.getTag();
        }

        // 给标签赋值
        String description = goodsTags.get(position).getGoodsTagNewTv();
        viewHolder.description.setText(description);

        // A new load is issued on every bind, recycled rows included, so the icon follows the
        // current position; fitCenter scales the image to fit inside the view and crossFade fades
        // it in.
        Glide.with(context).load(goodsTags.get(position).getGoodsTagNewImageId()).fitCenter().crossFade().into(viewHolder.icon);
        return convertView;
    }

    private class GoodsTagViewHolder{
        TextView description; // 标签文字说明
        ImageView icon; // 标签的小图标
    }
}
