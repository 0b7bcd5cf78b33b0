/*
 * Checks the 9.9 price tabs on the home's second bottom page and the separate NineNieActivity
 * screen. On home, the first tab must list goods at or under 9.9 in an order that the price sort
 * changes into ascending order, and the second tab must list goods above 9.9 and at most 19.9. The
 * NineNie screen must load its category tabs and show only matching goods on each tab.
 */
package com.alnotor.shoppingguide;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.activity.NineNieActivity;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineNineTest extends AppTestSupport {

    @Test
    public void homeNineNineTabsListTheirGoodsAndSortByPrice() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom)).getChildAt(1).performClick();
        // The second bottom page holds its own pager under the viewpager id; its pages are this
        // screen's price tabs.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.viewpager_index)).getChildAt(1).findViewById(R.id.viewpager);
        View first = page(pager, 0);
        RecyclerView list = first.findViewById(R.id.swipe_target);
        // More than one child means goods rows have been bound.
        waitUntil(() -> list.getChildCount() > 1);
        List<Double> prices = numbers(list, R.id.item_normal_recycler_tv_goods_price);
        assertTrue(prices.stream().allMatch(p -> p <= 9.9));

        List<Double> sorted = new ArrayList<>(prices);
        Collections.sort(sorted);
        // The server order must not already be ascending, otherwise the sort check below would
        // prove nothing.
        assertNotEquals(sorted, prices);
        first.findViewById(R.id.linear_order_by_price).performClick();
        waitUntil(() -> {
            List<Double> shown = numbers(list, R.id.item_normal_recycler_tv_goods_price);
            List<Double> ascending = new ArrayList<>(shown);
            Collections.sort(ascending);
            // Waits for an order that differs from the original and is ascending, so a stale list
            // can't pass.
            return !shown.equals(prices) && shown.equals(ascending);
        });

        pager.setCurrentItem(1);
        RecyclerView second = page(pager, 1).findViewById(R.id.swipe_target);
        waitUntil(() -> second.getChildCount() > 1);
        // The second tab covers the range above 9.9 up to 19.9.
        assertTrue(numbers(second, R.id.item_normal_recycler_tv_goods_price).stream().allMatch(p -> p > 9.9 && p <= 19.9));
    }

    @Test
    public void nineNieScreenShowsCategoryTabsAndEachOnesGoods() {
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("[女装, 男装, 美食, 美妆, 居家]", texts(activity.findViewById(R.id.custom_smart_text_tab)).toString());
        // Only the first two tabs are checked; index 0 maps to the first title in the tab list and
        // index 1 to the second.
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            RecyclerView list = page(pager, i).findViewById(R.id.swipe_target);
            waitUntil(() -> list.getChildCount() > 1);
            String category = i == 0 ? "女装" : "男装";
            assertTrue(texts(list, R.id.item_normal_recycler_tv_goods_name).stream().allMatch(t -> t.contains(category)));
        }
    }
}
