/*
 * Tests the first home tab: a list made of a header, goods pages of 20 and a footer, the banner
 * and newsflash carousels, pull to refresh, the floating goods counter with back-to-top, the
 * navigation grid, and a promotion ad shown once. openHome runs before each test and finds the
 * list inside the pager's first page. Gestures go to the list's parent through swipe(), and
 * scrollToEnd drags upward until the list can't scroll further or the next page has been appended.
 */
package com.alnotor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.activity.CategoryGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.GoodsDetailActivity;
import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.activity.NineNieActivity;
import com.alnotor.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsArrivalTest extends AppTestSupport {
    /**
     * Set again by openHome before each test, so each test works on a fresh activity.
     */
    private IndexActivity activity;
    private RecyclerView list;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Pager pages exist only after the adapter has created them, so the test waits for a child
        // before taking page 0.
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getChildCount() > 0);
        // Page 0 holds the list under the swipe_target id used by all list screens.
        list = ((ViewGroup) IndexTodayNewsFragment.viewPager.getChildAt(0)).findViewById(R.id.swipe_target);
        // The adapter is attached after the first goods page arrives.
        waitUntil(() -> list.getAdapter() != null);
    }

    private View swipe() {
        // The drag goes to the list's parent so the refresh container sees the gesture before the
        // list does.
        return (View) list.getParent();
    }

    /** Drags up until the list shows its end or grows by the next page. */
    private void scrollToEnd() {
        // Stops on either condition: the bottom is reached, or a load-more changed the item count,
        // e.g. 22 → 42.
        int count = list.getAdapter().getItemCount();
        while (list.canScrollVertically(1) && list.getAdapter().getItemCount() == count) {
            // A negative distance moves the finger up, which scrolls the list down by half its
            // height each step.
            drag(swipe(), -list.getHeight() / 2f);
        }
    }

    @Test
    public void showsHeaderAndGoodsPagesAndOpensGoods() {
        assertTrue(shows(list, "好货推荐"));
        assertTrue(shows(list, "夏季新款连衣裙限时5折"));
        assertTrue(shows(list, "今日上新 · 每日10点更新"));
        int firstPage = list.getAdapter().getItemCount();
        // 22 items: 1 header, 20 goods of the first page and 1 footer.
        assertEquals(1 + 20 + 1, firstPage);
        RecyclerView hot = list.findViewById(R.id.header_news_arrival_recycler_hot);
        // Remembers the second hot item's left edge so that spacing can be compared after the
        // header is bound again.
        int hotSecondLeft = hot.getChildAt(1).getLeft();

        scrollToEnd();
        // One load-more appends 20 goods: 1 + 40 + 1 = 42.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 40 + 1);
        // 头部随下一页重新绑定，热销商品的间距不变
        assertEquals(hotSecondLeft, hot.getChildAt(1).getLeft());

        View goods = list.getChildAt(1);
        goods.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
        // The started intent must carry the name shown in the clicked row.
        assertTrue(shows(goods, bean.getGoodsName()));
        assertEquals(20008, bean.getFromType());
    }

    @Test
    public void bannerAndNewsFlashOpenTheirGoodsAndPullRefreshes() {
        IntentGoodsDetailBean bean;
        // The banner's first page opens goods 5003.
        list.findViewById(R.id.img_new_banner).performClick();
        bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("5003", bean.getId());

        TextView flash = list.findViewById(R.id.header_news_arrival_newsflash);
        assertEquals("【快报】夏季新款连衣裙限时5折", flash.getText().toString());
        flash.performClick();
        bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("5001", bean.getId());
        // Four seconds of main looper time advance both carousels by one item, so the newsflash
        // text changes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("【活动】会员日全场满减", flash.getText().toString());
        // 轮播转到第二张（网页），点开的是服务器上该网页的完整地址
        ViewGroup pages = (ViewGroup) list.findViewById(R.id.img_new_banner).getParent().getParent();
        assertTrue(pages.getChildAt(1).isShown());
        pages.getChildAt(1).findViewById(R.id.img_new_banner).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "web/activity.html", web.getStringExtra("WebViewaddress"));

        scrollToEnd();
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 40 + 1);
        // 列表已滚下时，向下短拖只是往回滚，不刷新
        int scrolled = list.getScrollY();
        drag(swipe(), list.getHeight() / 4f);
        // The scroll offset must drop but stay above 0, showing that a partial scroll back
        // happened and no refresh ran.
        assertTrue(list.getScrollY() < scrolled && list.getScrollY() > 0);
        assertEquals(1 + 40 + 1, list.getAdapter().getItemCount());
        // 在顶部下拉则刷新，回到第一页
        while (list.canScrollVertically(-1)) {
            drag(swipe(), list.getHeight() / 2f);
        }
        drag(swipe(), list.getHeight() / 2f);
        // The refresh replaces the list with the first page again: 22 items.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 20 + 1);
    }

    @Test
    public void floatButtonCountsGoodsOfTheShownTabAndBackToTopScrollsIt() {
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        TextView current = activity.findViewById(R.id.tv_float_btn_num_current);
        TextView total = activity.findViewById(R.id.tv_float_btn_num_total);
        // Capped at 10 drags; the float button appears once the list has been scrolled some way.
        for (int i = 0; i < 10 && !floatButton.isShown(); i++) {
            drag(swipe(), -list.getHeight() / 2f);
        }
        assertTrue(floatButton.isShown());
        // The total shows the goods loaded so far, 20 after the first page.
        assertEquals("20", total.getText().toString());

        // 第一次打开分类标签：按钮回到未显示状态
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        // The category page is built when first selected, so the test waits for its adapter.
        RecyclerView category = page(IndexTodayNewsFragment.viewPager, 1).findViewById(R.id.swipe_target);
        waitUntil(() -> category.getAdapter() != null);
        assertTrue(!floatButton.isShown());

        // 回到上新，一页页滑到底：数的是商品（95件，单数时多一个空格子），不是格子
        IndexTodayNewsFragment.viewPager.setCurrentItem(0);
        // Target 98 = 1 header + 95 goods + 1 filler cell + 1 footer; 95 goods come in 4 pages of
        // 20 and a last page of 15.
        while (list.getAdapter().getItemCount() < 1 + 95 + 1 + 1) {
            int loaded = list.getAdapter().getItemCount();
            scrollToEnd();
            // Each round waits for the count to grow so that no load-more is missed.
            waitUntil(() -> list.getAdapter().getItemCount() > loaded);
        }
        // Scrolls to the very bottom so the current counter reaches the last goods.
        while (list.canScrollVertically(1)) {
            drag(swipe(), -list.getHeight() / 2f);
        }
        assertEquals("95 / 95", current.getText() + " / " + total.getText());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // Back to top resets the scroll offset to 0 and hides the float button.
        assertEquals(0, list.getScrollY());
        assertTrue(!floatButton.isShown());
    }

    @Test
    public void navigationEntriesOpenTheirScreens() {
        GridView navigation = list.findViewById(R.id.grid_news_arrival_navigation);
        // Expected screen for each grid position 0 to 6; position 7 shows a toast and starts no
        // screen.
        Class<?>[] expected = {GoodsDetailActivity.class, WebViewAdActivity.class, CategoryGoodsListActivity.class,
                SnapUpGoodsListActivity.class, ForecastGoodsListActivity.class, NineNieActivity.class, DdqActivity.class};
        for (int i = 0; i < expected.length; i++) {
            navigation.performItemClick(navigation.getChildAt(i), i, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i].getName(), intent.getComponent().getClassName());
        }
        navigation.performItemClick(navigation.getChildAt(7), 7, 7);
        assertEquals("新版小编推荐即将上线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionAdOnceShownStaysHiddenForADay() {
        assertTrue(list.findViewById(R.id.header_news_arrival_banner_ad_base).isShown());
        // Builds a second home in the same test; the ad was recorded as shown by the first one, so
        // it stays hidden.
        openHome();
        assertTrue(!list.findViewById(R.id.header_news_arrival_banner_ad_base).isShown());
    }
}
