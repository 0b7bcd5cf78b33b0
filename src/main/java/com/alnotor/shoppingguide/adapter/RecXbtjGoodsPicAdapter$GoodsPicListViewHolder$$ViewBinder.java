/*
 * Connects a goods-picture holder to its layout: bind looks up the picture view by id and stores
 * it in imageGoodsPic, and unbind clears that field.
 */
package com.alnotor.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class RecXbtjGoodsPicAdapter$GoodsPicListViewHolder$$ViewBinder<T extends com.alnotor.shoppingguide.adapter.RecXbtjGoodsPicAdapter.GoodsPicListViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout lacks this id,
        // rather than leaving the field null.
        target.imageGoodsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_img_xbtj_goods_pics, "field 'imageGoodsPic'"), R.id.item_img_xbtj_goods_pics, "field 'imageGoodsPic'");
    }

    @Override
    public void unbind(T target) {
        target.imageGoodsPic = null;
    }
}
