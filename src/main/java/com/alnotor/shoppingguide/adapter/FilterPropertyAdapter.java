/*
 * Feeds a grid of product-filter chips, one per Filter_Goods_Property, showing its Chinese name.
 * Each chip's selected look is read from pro_value on every getView, so after that value changes a
 * redraw updates the chip. The list is held by reference, and setProperties replaces it and
 * redraws everything. Rows are recycled through a holder stored in each view's tag, so inflation
 * happens only when no convertView is offered.
 */
package com.alnotor.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Property;

import java.util.List;

/**
 * 商品筛选--属性适配器
 */
public class FilterPropertyAdapter extends BaseAdapter {

    /**
     * Used to look up text colours, while inflation goes through the application context.
     */
    private Context context;
    private List<Filter_Goods_Property> properties;
    private LayoutInflater inflater = null;

    public FilterPropertyAdapter(Context context, List<Filter_Goods_Property> properties) {
        this.context = context;
        this.properties = properties;
        // Built once from the application context and reused for every newly inflated row.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    // 设置属性值
    public void setProperties(List<Filter_Goods_Property> properties){
        // Only the reference is swapped; the full refresh makes every visible chip rebind against
        // the new list.
        this.properties = properties;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The list must be non-null before the grid asks for its size.
        return properties.size();
    }

    @Override
    public Object getItem(int position) {
        return properties.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Inflating with a null parent means the layout root's layout_ attributes are not applied; the
     * annotation silences lint's warning about that.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FilterViewHolder viewHolder = null;
        // A fresh row gets its three views looked up once and cached in a holder set as the tag; a
        // recycled row reads that holder back instead of searching the view tree again.
        if (null == convertView){
            viewHolder = new FilterViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_search_filter, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_grid_filter);
            viewHolder.closeIcon = (ImageView) convertView.findViewById(R.id.img_item_grid_filter_close);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.relative_item_gird_filter_bac);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (FilterViewHolder) convertView.getTag();
        }

        // 获取数据
        Filter_Goods_Property item = properties.get(position);
        // 设置文本
        viewHolder.nameText.setText(item.getPro_name_ch());
        // 设置是否选中样式
        if (item.getPro_value() == 1){ // 选中
            // 设置文字颜色
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            // 设置背景资源
            viewHolder.container.setBackgroundResource(R.drawable.shape_search_filter_item_bac_selected);
            // 设置可见性
            viewHolder.closeIcon.setVisibility(View.VISIBLE);

        }else { // 未选中
            // 设置文字颜色
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_big_title));
            // 设置背景资源
            viewHolder.container.setBackgroundResource(R.drawable.shape_search_filter_item_bac_normal);
            // 设置可见性
            viewHolder.closeIcon.setVisibility(View.GONE);
        }


        // Both selection branches set the text colour, the background and the close icon's
        // visibility, so a recycled row never keeps the selected style of the item it showed
        // before.
        return convertView;
    }

    /**
     * Holds the looked-up views of one row so binding only touches fields.
     */
    private class FilterViewHolder{
        ImageView closeIcon; // 默认隐藏，选中显示
        TextView nameText; // 标识属性名字

        RelativeLayout container; // 选择标签所在容器
    }
}
