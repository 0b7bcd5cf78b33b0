/*
 * Adapts a list of navigation beans for an AdapterView grid, inflating item_grid_navigation for
 * each cell and filling it with the bean's image through ImageLoader and its name. The adapter
 * holds the caller's list reference, so the cell count follows that list's current size.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.TodayNewNavigationBean;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 今日上新 导航格子适配器：图标 + 名称
 */
public class NavigationAdapter extends BaseAdapter {

    private Context context;
    private List<TodayNewNavigationBean> navigationList;

    public NavigationAdapter(Context context, List<TodayNewNavigationBean> navigationList) {
        this.context = context;
        this.navigationList = navigationList;
    }

    public TodayNewNavigationBean getNavigation(int position) {
        return navigationList.get(position);
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNavigation(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled cell is reused. attachToRoot is false so
        // the parent AdapterView attaches the cell itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_navigation, parent, false);
        }
        // Image and name are set on every call, because a recycled cell still shows the previous
        // position's data.
        ImageLoader.load(context, getNavigation(position).getImage(), (ImageView) convertView.findViewById(R.id.img_item_navigation));
        ((TextView) convertView.findViewById(R.id.tv_item_navigation)).setText(getNavigation(position).getName());
        return convertView;
    }
}
