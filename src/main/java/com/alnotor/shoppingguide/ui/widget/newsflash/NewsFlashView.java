/*
 * Cycles a single TextView through a list of news entries on a timer and reports taps with the
 * index of the entry on screen. The roll Runnable advances current modulo the list size, redraws,
 * and reposts itself after interval ms. This keeps one chain running while the list is non-empty.
 * setNewsList and attaching to a window restart the chain, and detaching cancels it.
 */
package com.alnotor.shoppingguide.ui.widget.newsflash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快报滚动条：一次显示一条，每隔 interval 毫秒换下一条，循环；点击报告当前条的位置
 */
public class NewsFlashView extends TextView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<NewsFlashItem> newsList = new ArrayList<>();
    private int interval = 4000;
    private int current;
    private OnItemClickListener listener;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (!newsList.isEmpty()) {
                // With three entries, current goes 0, 1, 2, 0; an empty list ends the chain
                // because nothing is reposted.
                current = (current + 1) % newsList.size();
                show();
                postDelayed(this, interval);
            }
        }
    };

    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !newsList.isEmpty()) {
                    listener.onItemClick(current);
                }
            }
        });
    }

    /**
     * A new interval takes effect at the next repost, not for the delay already pending.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setNewsList(List<NewsFlashItem> newsList) {
        this.newsList = newsList;
        current = 0;
        show();
        // Removing pending callbacks before posting keeps a single roll chain, so repeated calls
        // don't make the rotation faster.
        removeCallbacks(roll);
        postDelayed(roll, interval);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(roll);
        postDelayed(roll, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll); // 离开窗口时停止轮播，回到窗口时再开始
        super.onDetachedFromWindow();
    }

    private void show() {
        setText(newsList.isEmpty() ? "" : "【" + newsList.get(current).getTitle() + "】" + newsList.get(current).getContent());
    }
}
