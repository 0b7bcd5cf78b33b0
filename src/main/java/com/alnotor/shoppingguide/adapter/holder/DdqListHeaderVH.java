/*
 * Fills the flash-sale header banner from a list of banner beans, creating one DdqBannerHolder per
 * page through the ConvenientBanner library.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.DdqBannerBean;

import java.util.List;

/**
 * 咚咚抢列表头部 Banner
 */
public class DdqListHeaderVH extends RecyclerView.ViewHolder {

    private ConvenientBanner banner;

    public DdqListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_ddq);
    }

    public void bindBanners(List<DdqBannerBean> banners) {
        // Looping and the page indicator are turned on only for two or more banners; with one
        // banner there is nothing to cycle, and an empty list is passed on as is.
        banner.setCanLoop(banners.size() > 1);
        if (banners.size() > 1) {
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
        }
        // setPages runs on every bind with the new list, and the creator is asked for a fresh
        // holder for each page.
        banner.setPages(new CBViewHolderCreator<DdqBannerHolder>() {
            @Override
            public DdqBannerHolder createHolder() {
                DdqBannerHolder holder = new DdqBannerHolder();
                holder.setListener(new DdqBannerHolder.DdqBannerClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                    }
                });
                return holder;
            }
        }, banners);
    }
}
