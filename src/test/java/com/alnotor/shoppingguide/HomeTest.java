/*
 * Covers the home IndexActivity: tab titles loaded from the server, the popup grid that jumps to a
 * page, the back key closing that popup without leaving, and removal from ActivityStack on
 * destroy. It also covers tab colours following the pager, the floating ad that moves with a drag,
 * snaps to the right edge and opens its goods on a tap, and a failed first load that offers
 * reload. Each test waits for the adapter of the static IndexTodayNewsFragment.viewPager to become
 * non-null as the sign that the tab data has arrived.
 */
package com.alnotor.shoppingguide;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.widget.DragFloatView;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.activity.base.ActivityStack;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeShowsServerTabsAndPopupGridPicksAPage() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // viewPager is a static field, so it is read without going through the activity; its
        // adapter is set only once the tabs are loaded.
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        View tabs = activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals("[上新, 女装, 男装, 美食, 美妆, 居家]", texts(tabs).toString());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // Position 3 in the grid maps to pager page 3, the fourth tab in the order listed above.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        // While the popup is open, the back key is consumed (returns true) and closes the popup
        // rather than finishing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The popup may hide through posted work, so the test waits instead of asserting right
        // away.
        waitUntil(() -> !pop.isShown());
        assertFalse(activity.isFinishing());

        controller.destroy();
        // Destroying the activity must remove it from the shared ActivityStack list, otherwise
        // later screens would see a stale entry.
        assertFalse(ActivityStack.activities.contains(activity));
    }

    @Test
    public void tabsFollowThePagerAndTheFloatAdDragsAndOpensItsGoods() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        IndexTodayNewsFragment.viewPager.setCurrentItem(2);
        // Selecting page 2 on the pager must recolour tab 2 as enabled and turn tab 0 back to
        // disabled.
        assertEquals(tabs.getTab(2).getCurrentTextColor(), activity.getResources().getColor(R.color.color_new_top_tab_enabled));
        assertEquals(tabs.getTab(0).getCurrentTextColor(), activity.getResources().getColor(R.color.color_new_top_tab_disabled));

        DragFloatView floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        // The float ad is shown only after its data loads.
        waitUntil(floatAd::isShown);
        float y = floatAd.getY();
        // DOWN at y 300 and MOVE to y 400 drag the view down by 100 px, so its new y is the old y
        // plus 100.
        floatAd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 400, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 400, 0));
        assertEquals(y + 100, floatAd.getY(), 0.5);
        // On release the view snaps to the right edge: x = parent width − view width, e.g. 1080 −
        // 150 = 930.
        assertEquals(((View) floatAd.getParent()).getWidth() - floatAd.getWidth(), floatAd.getX(), 0.5);

        // A DOWN and UP at one point with no move counts as a tap, which opens the ad's goods
        // detail.
        floatAd.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 10, 100, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, 100, 0));
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("5045", bean.getId());
    }

    @Test
    public void failedLoadShowsReloadWhichLoadsAgain() {
        IndexActivity activity;
        View reload;
        // Points the API property at port 1 on loopback so every request fails to connect and the
        // error view appears.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        try {
            activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            reload = activity.findViewById(R.id.linear_error_reload);
            waitUntil(reload::isShown);
        } finally {
            // Restored in finally so the reload below, and later tests, reach the test server even
            // if the wait throws.
            System.setProperty("shoppingguide.api", server.baseUrl());
        }
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        // With the load failed, the float ad is not shown either.
        assertFalse(floatAd.isShown());
        activity.findViewById(R.id.btn_error_reload).performClick();
        // After reload all three must hold together: error view gone, pager filled and float ad
        // visible.
        waitUntil(() -> !reload.isShown() && IndexTodayNewsFragment.viewPager.getAdapter() != null && floatAd.isShown());
        // Six pages, one for each tab title checked in the first test.
        assertEquals(6, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
    }
}
