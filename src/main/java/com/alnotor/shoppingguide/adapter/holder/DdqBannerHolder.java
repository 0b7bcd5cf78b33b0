/*
 * Turns each DdqBannerBean into one banner page. createView inflates the page layout and keeps its
 * ImageView, and UpdateUI binds a position-aware click handler and loads the bean's URL into that
 * image. Taps go to the listener given through setListener.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.DdqBannerBean;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

public class DdqBannerHolder implements Holder<DdqBannerBean> {
    private ImageView imageView;
    private View rootView;
    private DdqBannerClickListener listener;

    @Override
    public View createView(Context context) {
        // The page is inflated without a parent and handed back detached.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, DdqBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, not at bind time, so setListener may
                // come after UpdateUI as long as it precedes any tap.
                listener.onItemClick(view, position);
            }
        });

        // getUrl is the image address for this page.
        ImageLoader.load(context, data.getUrl(), imageView);
    }

    public interface DdqBannerClickListener {
        void onItemClick(View v, int pos);
    }

    public void setListener(DdqBannerClickListener listener) {
        this.listener = listener;
    }
}
