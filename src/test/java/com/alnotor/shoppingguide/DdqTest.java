package com.alnotor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DdqTest extends AppTestSupport {

    @Test
    public void showsSessionsAndEachSessionsGoodsAndOpensOne() {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        List<String> tabs = texts(activity.findViewById(R.id.custom_smart_text_tab));
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0).startsWith("10:00"));
        boolean started = !LocalTime.now().isBefore(LocalTime.of(10, 0));
        assertTrue(tabs.get(pager.getCurrentItem()).contains(started ? "正在疯抢" : "即将开始"));

        for (int session = 0; session < 3; session++) {
            pager.setCurrentItem(session);
            RecyclerView list = page(pager, session).findViewById(R.id.swipe_target);
            waitUntil(() -> !texts(list, R.id.item_ddq_tv_goods_name).isEmpty());
            assertEquals(15, texts(list, R.id.item_ddq_tv_goods_name).size());
            assertTrue(shows(list, "再逛逛其他场次吧~"));
        }

        RecyclerView list = page(pager, 2).findViewById(R.id.swipe_target);
        String name = texts(list, R.id.item_ddq_tv_goods_name).get(0);
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentBean");
        assertEquals(name, bean.getGoodsName());
        assertEquals(20011, bean.getFromType());
        assertTrue(bean.getBrandName() != null && bean.getBrandImage() != null);
    }
}
