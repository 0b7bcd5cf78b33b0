/*
 * Header row of the editor-recommendation list that shows a ConvenientBanner of images. The
 * constructor finds the banner by id and keeps the activity and its application context.
 * bindImages turns on looping and a centered page indicator when there is more than one image, and
 * disables looping for a single image. It then gives the banner a holder creator together with the
 * URL list.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app653358.R;

import java.util.List;

/**
 * Adapter的Header - 小编推荐的Banner
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context appContext;
    private List<String> imageUrls;
    public ConvenientBanner banner;

    public XbtjHeaderVH(View itemView, final Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // ButterKnife.bind sets no fields here, so the banner is found manually; the id must
        // belong to a ConvenientBanner or the cast fails.
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();

    }

    public void bindImages(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // An empty list returns before any banner call, so the banner keeps whatever pages and
        // settings it had before.
        if (this.imageUrls.size() <= 0) {
            return;
        }
        // The looping and indicator settings are applied only for two or more images: three URLs,
        // for example, give a looping banner with a centered dot indicator. The two drawables are
        // passed in order as the normal and then the selected dot.
        if (this.imageUrls.size() > 1) {
            banner.setCanLoop(true);
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
        } else {
            // With exactly one image, looping is turned off and no indicator is configured here.
            banner.setCanLoop(false);
        }

        // The creator builds a new XbtjBannerHolder each time the banner asks for a page holder.
        // The click listener it attaches has an empty body, so taps on a page have no effect.
        banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>() {
                               @Override
                               public XbtjBannerHolder createHolder() {
                                   XbtjBannerHolder holder = new XbtjBannerHolder();
                                   holder.setListener(new XbtjBannerHolder.XbtjBannerClickListener() {
                                       @Override
                                       public void onItemClick(View view, int position) {

                                       }
                                   });
                                   return holder;
                               }
                           }
                , this.imageUrls);
    }
}
