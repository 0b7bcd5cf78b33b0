/*
 * Turns each Ad_Popularize_Data item into one banner page: createView inflates the page and keeps
 * its ImageView, and UpdateUI loads the item's image URL into it and routes taps to the listener
 * with the page position. setListener must run before the first tap, because the click handler
 * reads the listener field directly.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.db.Ad_Popularize_Data;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

public class AdBannerHolder implements Holder<Ad_Popularize_Data> {
    private ImageView imageView;
    private View rootView;
    private AdBannerClickListener listener;

    @Override
    public View createView(Context context) {
        // No parent is passed, so the inflated view comes back unattached for the caller to place.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, Ad_Popularize_Data data) {
        // Each bind replaces the previous click listener, so a tap reports the position from the
        // latest UpdateUI call.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        ImageLoader.load(context, data.getImg_url(), imageView);
    }

    public interface AdBannerClickListener {
        void onItemClick(View v, int pos);
    }

    public void setListener(AdBannerClickListener listener) {
        this.listener = listener;
    }
}
