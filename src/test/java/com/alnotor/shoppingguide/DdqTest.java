/*
 * Robolectric test of the timed-sale session screen against a test server whose clock is fixed at
 * 16:00 today. It checks the three session tabs and their states and that the pager starts on the
 * running session. It checks the row count and end text of each session's list, the
 * remaining-coupon and start-time states, and that tapping a goods row opens the detail screen
 * with that item.
 */
package com.alnotor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DdqTest extends AppTestSupport {

    /** 服务器的时钟停在今天16:00：10:00场已开抢，15:00场正在疯抢，20:00场即将开始 */
    @BeforeClass
    public static void serverAtFourPm() throws Exception {
        // Replaces the server started in AppTestSupport's @BeforeClass; JUnit runs superclass
        // @BeforeClass methods first, so that server is already running here.
        server.stop();
        // The fixed clock is 16:00 today in the system time zone, given in epoch seconds.
        server = ApiServer.start(LocalDate.now().atTime(16, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        System.setProperty("shoppingguide.api", server.baseUrl());
    }

    @Test
    public void showsSessionsAndEachSessionsGoodsAndOpensOne() {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        List<String> tabs = texts(activity.findViewById(R.id.custom_smart_text_tab));
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0).startsWith("10:00") && tabs.get(0).contains("已开抢"));
        assertTrue(tabs.get(1).contains("正在疯抢") && tabs.get(2).contains("即将开始"));
        // Index 1 is the 15:00 session, the one running at 16:00.
        assertEquals(1, pager.getCurrentItem());

        for (int session = 0; session < 3; session++) {
            pager.setCurrentItem(session);
            RecyclerView list = page(pager, session).findViewById(R.id.swipe_target);
            waitUntil(() -> !texts(list, R.id.item_ddq_tv_goods_name).isEmpty());
            // Each session lists 15 goods and ends with the end-of-list hint.
            assertEquals(15, texts(list, R.id.item_ddq_tv_goods_name).size());
            assertTrue(shows(list, "再逛逛其他场次吧~"));
        }
        // 已开场的剩余券数来自商品数据（goods.tsv 的券总数与剩余数），未开场的显示开抢时间
        List<String> states = texts(page(pager, 1).findViewById(R.id.swipe_target), R.id.item_ddq_tv_goods_state);
        assertEquals("[剩余16张券, 剩余30张券, 剩余156张券]", states.subList(0, 3).toString());
        // In the running session, the seventh state is sold out.
        assertEquals("已抢完", states.get(6));
        assertTrue(texts(page(pager, 2).findViewById(R.id.swipe_target), R.id.item_ddq_tv_goods_state).stream().allMatch("20:00 开抢"::equals));

        RecyclerView list = page(pager, 2).findViewById(R.id.swipe_target);
        String name = texts(list, R.id.item_ddq_tv_goods_name).get(0);
        // Child 2 is tapped as the row of the first goods name read above.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
        assertEquals(name, bean.getGoodsName());
        // The bean must carry from-type 20011 and a non-null brand name and image.
        assertEquals(20011, bean.getFromType());
        assertTrue(bean.getBrandName() != null && bean.getBrandImage() != null);
    }
}
