/*
 * Pages are stacked in a frame with only the current one visible, and dot i shows the second
 * indicator id when current, else the first; the turn runnable advances a page each interval until
 * stopTurning, holding the last page when it cannot loop.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bigkoo's ConvenientBanner: one page per item, made by the creator's holders, one
 * shown at a time over a row of indicator dots; it turns to the next page every interval while
 * turning, and wraps around when it can loop.
 */
public class ConvenientBanner<T> extends LinearLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final FrameLayout pages;
    private final LinearLayout indicator;
    private final List<View> pageViews = new ArrayList<>();
    private int[] indicatorIds;
    private int current;
    private boolean canLoop = true;
    private boolean turning;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && !pageViews.isEmpty()) {
                if (canLoop || current + 1 < pageViews.size()) {
                    setcurrentitem((current + 1) % pageViews.size());
                }
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        pages.removeAllViews();
        pageViews.clear();
        for (int i = 0; i < datas.size(); i++) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, datas.get(i));
            pages.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pageViews.add(view);
        }
        current = 0;
        setPageIndicator(indicatorIds);
        showCurrent();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicator.removeAllViews();
        if (pageIndicatorIds != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(5, 0, 5, 0);
                indicator.addView(dot);
            }
            showCurrent();
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        interval = autoTurningTime;
        turning = true;
        postDelayed(turn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Pages change only by the timer or by this call; the real banner also lets the user swipe
     * between them.
     */
    public void setcurrentitem(int index) {
        if (index >= 0 && index < pageViews.size()) {
            current = index;
            showCurrent();
        }
    }

    private void showCurrent() {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.get(i).setVisibility(i == current ? VISIBLE : GONE);
            if (indicatorIds != null && i < indicator.getChildCount()) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
            }
        }
    }
}
