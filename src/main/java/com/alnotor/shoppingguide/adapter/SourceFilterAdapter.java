/*
 * Shows goods sources in the property filter grid by copying each source into a new
 * Filter_Goods_Property before handing the list to FilterPropertyAdapter, both at construction and
 * in setSources.
 */
package com.alnotor.shoppingguide.adapter;

import android.content.Context;

import com.alnotor.shoppingguide.model.db.Filter_Goods_Property;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Source;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品筛选--来源适配器，与属性格子同样显示
 */
public class SourceFilterAdapter extends FilterPropertyAdapter {

    public SourceFilterAdapter(Context context, List<Filter_Goods_Source> sources) {
        super(context, toProperties(sources));
    }

    public void setSources(List<Filter_Goods_Source> sources) {
        setProperties(toProperties(sources));
    }

    /**
     * Builds a new list of new objects, mapping src_name, src_name_ch and src_value onto pro_name,
     * pro_name_ch and pro_value; an empty list gives an empty list, and changes to the results do
     * not reach the sources.
     */
    private static List<Filter_Goods_Property> toProperties(List<Filter_Goods_Source> sources) {
        List<Filter_Goods_Property> items = new ArrayList<>();
        for (Filter_Goods_Source source : sources) {
            Filter_Goods_Property item = new Filter_Goods_Property();
            item.setPro_name(source.getSrc_name());
            item.setPro_name_ch(source.getSrc_name_ch());
            item.setPro_value(source.getSrc_value());
            items.add(item);
        }
        return items;
    }
}
