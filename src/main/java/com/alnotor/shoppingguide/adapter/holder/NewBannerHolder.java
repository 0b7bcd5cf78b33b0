/*
 * Turns each TodayNewBannerBean into one banner page. createView inflates the page and holds its
 * ImageView, and UpdateUI loads the bean's image into it and binds taps. A tap passes the tapped
 * view and the bound position to the NewBannerClickListener, which must be set before any tap.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.model.TodayNewBannerBean;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

/**
 * 描述：今日新品 Banner 布局
 */
public class NewBannerHolder implements Holder<TodayNewBannerBean> {
    private ImageView imageView;
    private View rootView;
    private NewBannerClickListener listener;

    @Override
    public View createView(Context context) {
        // With a null parent the view is returned unattached.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, TodayNewBannerBean data) {
        // The final position parameter is captured here, so each fresh handler reports the index
        // from its own bind.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // getImage supplies the address handed to the loader.
        ImageLoader.load(context, data.getImage(), imageView);
    }

    public interface NewBannerClickListener {
        void onItemClick(View v, int pos);
    }

    public void setListener(NewBannerClickListener listener) {
        this.listener = listener;
    }
}
