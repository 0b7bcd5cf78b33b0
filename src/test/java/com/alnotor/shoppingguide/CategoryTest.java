/*
 * Robolectric tests of the category goods lists, run against the API server that AppTestSupport
 * starts. One test opens a home category tab and checks its goods and that they arrive unsorted by
 * price. It then switches to price order and checks that the choice survives reopening the screen
 * and stays in step between the sticky order bar and the in-list one. The other test opens the
 * custom category screen for one id and checks its title and goods.
 */
package com.alnotor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnotor.shoppingguide.ui.activity.CategoryGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestSupport {

    /**
     * Builds a fresh IndexActivity, waits for the home pager's adapter, jumps to the page without
     * animation, and waits until that page's list has more than three children so the assertions
     * see loaded rows.
     */
    private RecyclerView openHomeCategory(int page) {
        Robolectric.buildActivity(IndexActivity.class).setup();
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        IndexTodayNewsFragment.viewPager.setCurrentItem(page, false);
        View tab = page(IndexTodayNewsFragment.viewPager, page);
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 3);
        return list;
    }

    private static List<Double> sortedCopy(List<Double> numbers) {
        List<Double> sorted = new ArrayList<>(numbers);
        Collections.sort(sorted);
        return sorted;
    }

    @Test
    public void categoryTabListsItsGoodsAndKeepsTheChosenOrder() {
        RecyclerView list = openHomeCategory(1);
        assertTrue(texts(list, R.id.item_normal_recycler_tv_goods_name).stream().allMatch(t -> t.contains("女装")));
        List<Double> prices = numbers(list, R.id.item_normal_recycler_tv_goods_price);
        // If the server already sent ascending prices, the later sort check would prove nothing,
        // so this asserts they start unsorted.
        assertNotEquals(sortedCopy(prices), prices);

        GoodsListOrderByView orderView = list.findViewById(R.id.item_order_view_today_category);
        orderView.findViewById(R.id.linear_order_by_price).performClick();
        // Clicking the price option must reorder the loaded rows into ascending price; waitUntil
        // fails after 10 s if that never happens.
        waitUntil(() -> numbers(list, R.id.item_normal_recycler_tv_goods_price).equals(sortedCopy(prices)));

        // A second IndexActivity must open with price order already chosen, so the choice has to
        // be stored outside the first activity.
        RecyclerView reopened = openHomeCategory(1);
        assertEquals("price", ((GoodsListOrderByView) reopened.findViewById(R.id.item_order_view_today_category)).getOrderTag());
        assertEquals(sortedCopy(prices), numbers(reopened, R.id.item_normal_recycler_tv_goods_price));

        // 滚下后吸顶排序条出现，在它上面选“销量”；滚回顶部，列表里的排序条也显示“销量”
        View swipe = (View) reopened.getParent();
        View sticky = page(IndexTodayNewsFragment.viewPager, 1).findViewById(R.id.order_view_today_category);
        // Each drag moves the finger up half the list height, scrolling the list down until the
        // sticky order bar becomes visible.
        while (sticky.getVisibility() != View.VISIBLE) {
            drag(swipe, -reopened.getHeight() / 2f);
        }
        sticky.findViewById(R.id.linear_order_by_sell).performClick();
        // Any change away from ascending price order shows that the sales option from the sticky
        // bar took effect.
        waitUntil(() -> !numbers(reopened, R.id.item_normal_recycler_tv_goods_price).equals(sortedCopy(prices)));
        // Scrolls back until the list can't move further up, so the in-list order bar is on screen
        // again.
        while (reopened.canScrollVertically(-1)) {
            drag(swipe, reopened.getHeight() / 2f);
        }
        // The in-list bar must report sell, the option chosen on the sticky bar.
        assertEquals("sell", ((GoodsListOrderByView) reopened.findViewById(R.id.item_order_view_today_category)).getOrderTag());
    }

    @Test
    public void customCategoryScreenShowsTitleAndGoodsOfItsId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryGoodsListActivity.class);
        intent.putExtra("intentTag", "c4");
        intent.putExtra("title", "美妆专区");
        CategoryGoodsListActivity activity = Robolectric.buildActivity(CategoryGoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getChildCount() > 3);
        assertTrue(shows(activity.findViewById(R.id.tv_category_goods_list_title), "美妆专区"));
        List<String> names = texts(list, R.id.item_normal_recycler_tv_goods_name);
        assertEquals(19, names.size());
        assertTrue(names.stream().allMatch(t -> t.contains("美妆")));
    }
}
