/*
 * Tests search: the home search box opens the search screen, and a keyword search shows a count
 * with its matching goods. The price sort and the price filter must change the results, including
 * a filter whose low and high bounds are given in reverse. Each change is awaited through the
 * count text or the shown prices before assertions run.
 */
package com.alnotor.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.activity.SearchGoodsListActivity;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    @Test
    public void homeSearchBoxOpensSearch() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.findViewById(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchGoodsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keywordFindsItsGoodsAndSortAndPriceRangeChangeThem() {
        SearchGoodsListActivity activity = Robolectric.buildActivity(SearchGoodsListActivity.class).setup().get();
        // Waits for the hot keyword list, which shows that the screen has finished its first load.
        waitUntil(() -> shows(activity.findViewById(R.id.flow_search_keywords), "坚果零食"));
        ((EditText) activity.findViewById(R.id.edt_search_input)).setText("坚果");
        activity.findViewById(R.id.tv_search_go).performClick();
        TextView count = activity.findViewById(R.id.tv_search_count);
        waitUntil(() -> count.length() > 0);
        // Four goods contain the keyword, and the count line reports that number.
        assertEquals("共找到 4 件商品", count.getText().toString());
        RecyclerView matches = activity.findViewById(R.id.recycler_header_search);
        List<String> names = texts(matches, R.id.item_normal_recycler_tv_goods_name);
        assertEquals(4, names.size());
        assertTrue(names.stream().allMatch(n -> n.contains("坚果")));
        List<Double> descending = numbers(matches, R.id.item_normal_recycler_tv_goods_price);
        descending.sort(Collections.reverseOrder());
        // The initial order must not already be descending, otherwise the sort check would prove
        // nothing.
        assertNotEquals(descending, numbers(matches, R.id.item_normal_recycler_tv_goods_price));
        // Stores the third child's top so that spacing can be compared after the rows are bound
        // again.
        int secondRowTop = matches.getChildAt(2).getTop();

        // The test expects two clicks on the price sort to end in descending order.
        activity.findViewById(R.id.linear_order_by_price).performClick();
        activity.findViewById(R.id.linear_order_by_price).performClick();
        waitUntil(() -> numbers(matches, R.id.item_normal_recycler_tv_goods_price).equals(descending));
        // 结果重新绑定后，格子间距不变
        assertEquals(secondRowTop, matches.getChildAt(2).getTop());

        activity.findViewById(R.id.linear_order_by_filter).performClick();
        ((EditText) activity.findViewById(R.id.edt_filter_price_low)).setText("10");
        ((EditText) activity.findViewById(R.id.edt_filter_price_high)).setText("60");
        activity.findViewById(R.id.tv_filter_set).performClick();
        // The filter applies asynchronously, so the test waits for the count text to change.
        waitUntil(() -> !count.getText().toString().equals("共找到 4 件商品"));
        List<Double> inRange = numbers(matches, R.id.item_normal_recycler_tv_goods_price);
        // The count must match the number of rows shown.
        assertEquals("共找到 " + inRange.size() + " 件商品", count.getText().toString());
        // Every shown price lies in [10, 60] and at least one goods matches.
        assertTrue(!inRange.isEmpty() && inRange.stream().allMatch(p -> p >= 10 && p <= 60));

        // 低价高于高价：两者对调后再筛选
        activity.findViewById(R.id.linear_order_by_filter).performClick();
        ((EditText) activity.findViewById(R.id.edt_filter_price_low)).setText("200");
        ((EditText) activity.findViewById(R.id.edt_filter_price_high)).setText("80");
        activity.findViewById(R.id.tv_filter_set).performClick();
        // Waits for the count to change from the previous filter's result.
        waitUntil(() -> !count.getText().toString().equals("共找到 " + inRange.size() + " 件商品"));
        List<Double> swapped = numbers(matches, R.id.item_normal_recycler_tv_goods_price);
        assertEquals("共找到 " + swapped.size() + " 件商品", count.getText().toString());
        // Low 200 and high 80 act as the range [80, 200].
        assertTrue(!swapped.isEmpty() && swapped.stream().allMatch(p -> p >= 80 && p <= 200));
    }
}
