/*
 * Connects the seven view fields of NewsArrivalHeaderVH to the views with matching resource ids
 * inside a source, and sets those fields back to null on unbind. ButterKnife.bind on the holder
 * runs bind, so the fields can be used only after that call.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.ui.widget.NoScrollGridView;
import com.alnotor.shoppingguide.ui.widget.newsflash.NewsFlashView;

public class NewsArrivalHeaderVH$$ViewBinder<T extends NewsArrivalHeaderVH> implements ButterKnife.ViewBinder<T> {

    /**
     * The target's fields must be visible from this package, which is why the holder declares them
     * package-private rather than private.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line asks the finder for a required view by id and casts it to the field's type.
        // The quoted text names the field, so a missing or wrongly typed view is reported against
        // it. mRecyclerViewHot and mTvTotal are bound to ids whose names differ from the field
        // names.
        target.grid_news_arrival_navigation = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'"), R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
        target.linear_news_arrival_navigation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'"), R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
        target.header_news_arrival_newsflash_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'"), R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
        target.header_news_arrival_newsflash = (NewsFlashView) finder.castView((View) finder.findRequiredView(source, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'"), R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
        target.header_news_arrival_banner_ad_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'"), R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
        target.mRecyclerViewHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'"), R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
        target.mTvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_news_arrival_tv_total, "field 'mTvTotal'"), R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
    }

    @Override
    public void unbind(T target) {
        // Setting every reference to null lets the views be released even while the holder object
        // itself is still held.
        target.grid_news_arrival_navigation = null;
        target.linear_news_arrival_navigation = null;
        target.header_news_arrival_newsflash_base = null;
        target.header_news_arrival_newsflash = null;
        target.header_news_arrival_banner_ad_base = null;
        target.mRecyclerViewHot = null;
        target.mTvTotal = null;
    }
}
