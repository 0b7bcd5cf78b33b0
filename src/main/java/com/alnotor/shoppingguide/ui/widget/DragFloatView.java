/*
 * Lets the user drag this view around inside its parent and snaps it to the nearer side edge on
 * release. A touch that never moves far counts as a click on its first child.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮广告：随手指移动，限制在父布局内，松手时靠到最近的左右边；未拖动时当作点击
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the children, so the first child gets clicks only through
        // performClick on release.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, and that would
                // shift view-relative coordinates during a drag.
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - lastX, dy = ev.getRawY() - lastY;
                // A drag starts once the combined x and y distance from the down point exceeds 10
                // pixels. Smaller moves still move the view, but the release then counts as a
                // click.
                if (Math.abs(ev.getRawX() - downX) + Math.abs(ev.getRawY() - downY) > 10) {
                    dragging = true;
                }
                // Both axes are clamped so the view stays fully inside its parent.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The snap compares centres. In a 1080-wide parent, a 200-wide view at x 200
                    // has its centre at 300, below 540, so it goes to 0; at x 500 its centre is
                    // 600, so it goes to 880.
                    setX(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth());
                } else if (getChildCount() > 0) {
                    getChildAt(0).performClick();
                }
                break;
        }
        return true;
    }
}
