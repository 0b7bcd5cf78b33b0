/*
 * Setting the adapter or the manager, or any adapter notification, only marks the view dirty and
 * requests layout. The next measure, layout or scroll call runs fill to rebuild and bind the
 * holders. Measure then has the LayoutManager's place compute the frames and the content size.
 * Layout puts each view at its frame, clamps the View scroll offset into the content and updates
 * the window-attach callbacks, as every scroll change also does.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the support RecyclerView. It keeps one holder per adapter position (no recycling),
 * made and bound through the adapter, places them by its LayoutManager with the item decorations'
 * offsets, scrolls by touch or by call, and tells its scroll and item-touch listeners. A holder is
 * attached to the window while its view is in the shown area, and the adapter is told of each change.
 */
public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int NO_POSITION = -1;

    Adapter adapter;
    LayoutManager layout;
    final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private boolean dirty;
    private int scrollState;
    private float lastX, lastY, downX, downY;
    int contentWidth, contentHeight;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The hint is ignored here, while the real RecyclerView uses it to skip relaying out itself
     * when adapter changes cannot alter its size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
            this.adapter.onDetachedFromRecyclerView(this);
        }
        removeHolders(0);
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        // A null manager throws NullPointerException here, while the real RecyclerView accepts
        // null to drop its manager.
        this.layout = layout;
        layout.recyclerView = this;
        markDirty();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    void markDirty() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    /** Makes and binds a holder for every adapter position, keeping those whose type is unchanged. */
    void fill() {
        if (!dirty || adapter == null || layout == null) {
            return;
        }
        dirty = false;
        int count = adapter.getItemCount();
        removeHolders(count);
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder != null && holder.itemViewType != type) {
                detach(holder);
                holder = null;
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
            }
            holder.position = position;
            holder.owner = this;
            adapter.onBindViewHolder(holder, position, Collections.emptyList());
            if (holder.itemView.getParent() == null) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                addView(holder.itemView, params == null ? layout.generateDefaultLayoutParams() : params);
            }
        }
    }

    private void removeHolders(int from) {
        while (holders.size() > from) {
            detach(holders.remove(holders.size() - 1));
        }
    }

    private void detach(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeView(holder.itemView);
            if (holder.attached && adapter != null) {
                holder.attached = false;
                adapter.onViewDetachedFromWindow(holder);
            }
        }
    }

    /** Whether the holder's view lies in the shown area. */
    boolean shows(ViewHolder holder) {
        return Rect.intersects(holder.frame, new Rect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight()));
    }

    /** Attaches the holders that came into the shown area and detaches those that left it. */
    private void updateAttached() {
        for (ViewHolder holder : new ArrayList<>(holders)) {
            if (holder.attached != shows(holder) && adapter != null) {
                holder.attached = !holder.attached;
                if (holder.attached) {
                    adapter.onViewAttachedToWindow(holder);
                } else {
                    adapter.onViewDetachedFromWindow(holder);
                }
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateAttached();
    }

    /** The content's height; the extent (the shown height) and the offset (the scroll position) are View's. */
    @Override
    public int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return contentWidth;
    }

    Rect offsetsOf(ViewHolder holder) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, holder.itemView, this, new State(adapter.getItemCount()));
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        fill();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (layout != null && adapter != null) {
            layout.place(width, MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : height);
        } else {
            contentWidth = contentHeight = 0;
        }
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST ? Math.min(width, contentWidth) : contentWidth;
        }
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(height, contentHeight) : contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill();
        for (ViewHolder holder : holders) {
            Rect frame = holder.frame;
            holder.itemView.layout(frame.left, frame.top, frame.right, frame.bottom);
        }
        scrollTo(Math.max(0, Math.min(getScrollX(), contentWidth - getWidth())), Math.max(0, Math.min(getScrollY(), contentHeight - getHeight())));
        updateAttached();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        fill();
        // Without a manager this still scrolls vertically, while the real view logs an error and
        // stays put; it also moves the View scroll offset on one axis, not the children through
        // the manager.
        boolean vertical = layout == null || layout.canScrollVertically();
        int max = vertical ? Math.max(0, contentHeight - getHeight()) : Math.max(0, contentWidth - getWidth());
        int from = vertical ? getScrollY() : getScrollX();
        int to = Math.max(0, Math.min(max, from + (vertical ? dy : dx)));
        if (vertical) {
            scrollTo(getScrollX(), to);
        } else {
            scrollTo(to, getScrollY());
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : to - from, vertical ? to - from : 0);
        }
    }

    public void scrollToPosition(int position) {
        fill();
        if (position >= 0 && position < holders.size()) {
            Rect frame = holders.get(position).frame;
            boolean vertical = layout.canScrollVertically();
            scrollBy(vertical ? 0 : frame.left - getScrollX(), vertical ? frame.top - getScrollY() : 0);
        }
    }

    void setScrollState(int state) {
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeTouchListener = listener;
                return true;
            }
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = lastY = e.getY();
        }
        // The slop is a fixed 8 pixels, where the real view takes the scaled touch slop from
        // ViewConfiguration.
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.max(Math.abs(e.getX() - downX), Math.abs(e.getY() - downY)) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                lastX = e.getX();
                lastY = e.getY();
                break;
            // Release goes straight to idle with no fling, unlike the real view, which may settle
            // using the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState != SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    public static class State {
        private final int itemCount;

        State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        boolean attached;
        RecyclerView owner;
        final Rect frame = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Both positions are the same here; in the real view they can differ while adapter changes
         * wait for layout.
         */
        public final int getLayoutPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }

        /** Holders are never recycled here. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.markDirty();
            }
        }

        /**
         * Each item notification rebuilds and rebinds every item, where the real adapter updates
         * only the given positions.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Places the holders; the subclasses say how. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollVertically() {
            return false;
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        /** Measures every holder and sets its frame and the content size, within the given width. */
        abstract void place(int width, int height);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * This stub never calls onRequestDisallowInterceptTouchEvent, unlike the real view, which
     * forwards requestDisallowInterceptTouchEvent to these listeners.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
