/*
 * Shows a clear icon at the right end while the field has text, and clears the text when a touch
 * is released over that icon.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容时显示清除图标，点击清空
 */
public class CleanableEditText extends EditText {

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The icon is a square one line high. Setting the compound drawables here also removes any
        // left, top or bottom drawables.
        Drawable clear = text.length() > 0 ? getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            clear.setBounds(0, 0, getLineHeight(), getLineHeight());
        }
        setCompoundDrawables(null, null, clear, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is null whenever the field is empty, so an empty
        // field passes touches straight through.
        Drawable clear = getCompoundDrawables()[2];
        // A hit is an up event to the right of the width minus the right padding minus the icon
        // width.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Clearing calls onTextChanged again, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
