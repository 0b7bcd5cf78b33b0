/*
 * Shows banner pages whose items are plain image address strings. createView inflates the page and
 * finds the image, and UpdateUI loads the string into it and wires taps to the listener with the
 * page position. setListener must be called before a tap reaches the click handler.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements Holder<String> {
    private ImageView imageView;
    private View rootView;
    private XbtjBannerClickListener listener;

    @Override
    public View createView(Context context) {
        // Inflated without a parent; the caller attaches the returned view.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, String data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the bind that installed this handler.
                listener.onItemClick(view, position);
            }
        });

        // The item is itself the image address, so it goes straight to the loader with no bean to
        // unwrap.
        ImageLoader.load(context, data, imageView);
    }

    public interface XbtjBannerClickListener {
        void onItemClick(View v, int pos);
    }

    public void setListener(XbtjBannerClickListener listener) {
        this.listener = listener;
    }
}
