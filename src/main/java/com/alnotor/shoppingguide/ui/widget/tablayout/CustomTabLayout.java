/*
 * Builds a horizontally scrolling row of text tabs tied to a ViewPager. Tapping a tab selects its
 * page, and a page change recolors the tabs and scrolls the chosen one toward the center.
 * setViewPager must be called before any tabs exist. It clears earlier tabs, adds one per
 * TabEntity, and highlights the pager's current page at once.
 */
package com.alnotor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;

import java.util.List;

/**
 * 与ViewPager联动的标签栏：点击标签切换页面，翻页时高亮当前标签
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager viewPager, List<TabEntity> tabs) {
        this.viewPager = viewPager;
        // Clearing first lets a later call replace the tabs instead of appending to them.
        tabsContainer.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field when the tap happens, so it uses the pager from the latest
                    // setViewPager call.
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Highlights the starting page now, because onPageSelected fires only on later page
        // changes.
        select(viewPager.getCurrentItem());
    }

    public TextView getTab(int position) {
        // Returns null for a position past the last tab, as getChildAt does.
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTab(i).setTextColor(getResources().getColor(i == position ? R.color.color_new_top_tab_enabled : R.color.color_new_top_tab_disabled));
        }
        View tab = getTab(position);
        if (tab != null) {
            // Puts the tab's center at the bar's center: a tab with left 300 and width 100 in a
            // 400-wide bar gives 300 - 200 + 50 = 150; HorizontalScrollView clamps targets outside
            // its scroll range.
            smoothScrollTo(tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2, 0);
        }
    }
}
