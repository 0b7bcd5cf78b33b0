package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support DrawerLayout: the first child is the content, a child whose
 * layout_gravity is end (or right) is the drawer, shown over the content when opened.
 */
public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != 0
                    && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Locking closed only closes the drawer here; the support class also stops the user swiping it
     * open.
     */
    public void setDrawerLockMode(int lockMode) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawers();
        }
    }

    /**
     * The gravity is ignored and the drawer shows at once; the support class slides open the
     * drawer of that gravity.
     */
    public void openDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer != null && drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawers() {
        View drawer = findDrawer();
        if (drawer != null && drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
