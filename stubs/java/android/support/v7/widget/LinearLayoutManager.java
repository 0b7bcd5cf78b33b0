package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support LinearLayoutManager: a vertical or horizontal list, or rows of spans. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored and no orientation is checked; the support class reverses the
        // order and throws IllegalArgumentException for an orientation other than HORIZONTAL or
        // VERTICAL.
        this.orientation = orientation;
    }

    /**
     * Any value is accepted here, whereas the support class throws IllegalArgumentException for an
     * orientation other than HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    private static int spec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(size, 0), mode);
    }

    @Override
    void place(int width, int height) {
        RecyclerView rv = recyclerView;
        int span = spanCount();
        int cell = width / span;
        int line = 0, lineSize = 0, col = 0, across = 0;
        // Every holder kept by the RecyclerView is measured and placed, whereas the support class
        // lays out only the views that fit in the visible area.
        for (RecyclerView.ViewHolder holder : rv.holders) {
            int size = Math.max(1, Math.min(span, spanSize(holder.position)));
            if (col + size > span) {
                line += lineSize;
                lineSize = 0;
                col = 0;
            }
            Rect off = rv.offsetsOf(holder);
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int left, top;
            if (orientation == VERTICAL) {
                int ws = span == 1 && lp.width >= 0 ? spec(lp.width, View.MeasureSpec.EXACTLY)
                        : spec(cell * size - off.left - off.right, View.MeasureSpec.EXACTLY);
                int hs = lp.height >= 0 ? spec(lp.height, View.MeasureSpec.EXACTLY)
                        : lp.height == ViewGroup.LayoutParams.MATCH_PARENT && height > 0 ? spec(height, View.MeasureSpec.EXACTLY)
                        : spec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(ws, hs);
                left = col * cell + off.left;
                top = line + off.top;
                lineSize = Math.max(lineSize, off.top + view.getMeasuredHeight() + off.bottom);
                across = width;
            } else {
                int ws = lp.width >= 0 ? spec(lp.width, View.MeasureSpec.EXACTLY) : spec(0, View.MeasureSpec.UNSPECIFIED);
                int hs = lp.height >= 0 ? spec(lp.height, View.MeasureSpec.EXACTLY)
                        : height > 0 ? spec(height - off.top - off.bottom, View.MeasureSpec.AT_MOST) : spec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(ws, hs);
                left = line + off.left;
                top = off.top;
                lineSize = Math.max(lineSize, off.left + view.getMeasuredWidth() + off.right);
                across = Math.max(across, off.top + view.getMeasuredHeight() + off.bottom);
            }
            holder.frame.set(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            col += size;
        }
        if (orientation == VERTICAL) {
            rv.contentWidth = across;
            rv.contentHeight = line + lineSize;
        } else {
            rv.contentWidth = line + lineSize;
            rv.contentHeight = across;
        }
    }

    public int findFirstVisibleItemPosition() {
        for (RecyclerView.ViewHolder holder : recyclerView.holders) {
            if (recyclerView.shows(holder)) {
                return holder.position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        for (int i = recyclerView.holders.size() - 1; i >= 0; i--) {
            if (recyclerView.shows(recyclerView.holders.get(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
