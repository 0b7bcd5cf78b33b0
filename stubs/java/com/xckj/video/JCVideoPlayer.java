package com.xckj.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/** Stand-in for the JieCao video player (a renderer and a device are not rebuilt): a VideoView it hands the address. */
public class JCVideoPlayer extends FrameLayout {
    private final VideoView videoView;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView);
    }

    public void setUp(String url, String thumb, String title) {
        videoView.setVideoURI(Uri.parse(url));
        setContentDescription(title);
    }
}
