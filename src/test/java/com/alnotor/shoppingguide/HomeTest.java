package com.alnotor.shoppingguide;

import android.view.KeyEvent;
import android.view.View;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeShowsServerTabsAndPopupGridPicksAPage() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        View tabs = activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals("[上新, 女装, 男装, 美食, 美妆, 居家]", texts(tabs).toString());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        android.widget.GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(() -> !pop.isShown());
        assertFalse(activity.isFinishing());
    }
}
