/*
 * Loads an image URL into an ImageView through Glide with a cross-fade, first prefixing
 * protocol-relative URLs with http:.
 */
package com.alnotor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * @Description: 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 补全协议，如 //img.example/a.jpg -> http://img.example/a.jpg
     */
    public static String toImageUrl(String url) {
        // Only a leading // is changed; other URLs, https ones included, pass through as given.
        return url.startsWith("//") ? "http:" + url : url;
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(toImageUrl(url)).crossFade().into(imageView);
    }
}
