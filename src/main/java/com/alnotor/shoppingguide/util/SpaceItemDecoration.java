/*
 * Adds a fixed pixel gap after each non-header item of a RecyclerView, taking the header count and
 * the gap's side from the type code.
 */
package com.alnotor.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description: 列表间距（px）
 * 10001 一个头部的网格，10003 两个头部的网格，10010 两个头部的纵向列表，
 * 10005/10011 横向列表，其余为无头部的网格或列表
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Type 10001 skips one header, 10003 and 10010 skip two, and any other type skips none;
        // positions below that count get no offset.
        int headers = type == 10001 ? 1 : (type == 10003 || type == 10010) ? 2 : 0;
        if (position < headers) {
            return;
        }
        if (type == 10005 || type == 10011) {
            // Horizontal lists put the gap on the right of every item except the last one.
            outRect.right = position == state.getItemCount() - 1 ? 0 : space;
        } else {
            outRect.bottom = space;
        }
    }
}
