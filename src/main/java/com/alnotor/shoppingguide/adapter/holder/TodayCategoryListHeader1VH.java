/*
 * Shows an optional banner image at the top of the daily category list. The constructor binds the
 * image view and keeps the activity's application context. bindImage hides the view when there is
 * no URL and otherwise shows it and loads the image.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

/**
 * Holder - 每日推荐的Header-1
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;
    /**
     * The activity is stored but not read in this class; image loading uses appContext instead.
     */
    private Activity activity;
    private Context appContext;
    /**
     * Last URL passed to bindImage, which is kept on the holder.
     */
    private String imageUrl;

    public TodayCategoryListHeader1VH(View itemView,Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Loading with the application context rather than the activity ties image requests to the
        // application, not to this screen's lifecycle.
        this.appContext = activity.getApplicationContext();
    }

    public void bindImage(String url) {
        this.imageUrl = url;

        // A null or empty URL makes the header take no space (GONE), and no load is started for
        // it.
        if (this.imageUrl == null || this.imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE on every non-empty bind, so a holder that was
            // hidden earlier reappears.
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.load(this.appContext, this.imageUrl, toCategoryDesc);
        }
    }

}
