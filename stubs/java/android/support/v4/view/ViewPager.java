package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support ViewPager: pages sit side by side, the current one fills the pager,
 * the pages within the offscreen limit are made through the adapter, the current one is its
 * primary item, and a horizontal swipe moves to the next or previous page.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;
    private int offscreenLimit = 1;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        items.clear();
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page jumps. The scroll callbacks fire even when the item is
     * unchanged; the support class returns early in that case.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(item, 0, 0);
            listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        while (items.size() < count) {
            items.add(null);
        }
        if (count == 0) {
            return;
        }
        current = Math.min(current, count - 1);
        adapter.startUpdate(this);
        // Pages that leave the offscreen limit stay instantiated, whereas the support class
        // destroys them through the adapter.
        for (int i = Math.max(0, current - offscreenLimit); i <= Math.min(count - 1, current + offscreenLimit); i++) {
            if (items.get(i) == null) {
                items.set(i, adapter.instantiateItem(this, i));
            }
        }
        adapter.setPrimaryItem(this, current, items.get(current));
        adapter.finishUpdate(this);
        requestLayout();
        scrollTo(current * getWidth(), 0);
    }

    private int pageOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && adapter.isViewFromObject(child, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = pageOf(child);
            int left = Math.max(page, 0) * width;
            child.layout(left, 0, left + width, b - t);
        }
        scrollTo(current * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // The swipe is intercepted after an eighth of the width, not after the support class's
        // touch slop.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > getWidth() / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // The page changes only when the finger is released past a quarter of the width; the
            // support class also weighs fling velocity and animates the move.
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1), true);
            }
        }
        return true;
    }
}
