/*
 * Declines to intercept a move that has gone further sideways than up or down from the touch-down
 * point; for every other event it uses RecyclerView's own interception.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动交给外层ViewPager的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {

    private float downX, downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down point is stored so each later move is measured from it. A move 30 px right
            // and 10 px down returns false, while 10 px right and 30 px down goes to super.
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
