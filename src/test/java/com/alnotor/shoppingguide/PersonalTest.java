/*
 * Tests the personal area: browsing history built from opened details and its two clear actions,
 * feedback validation and submission, the cache size shown and cleared, and the rows that open
 * screens or server pages. It also covers share, the update check, and the detail screen's more
 * menu that leads to history. Footprints come from GoodsDetailTest.openDetail, so the history
 * screens read records that earlier detail openings wrote.
 */
package com.alnotor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.alnotor.shoppingguide.ui.activity.FeedbackActivity;
import com.alnotor.shoppingguide.ui.activity.GoodsDetailActivity;
import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends AppTestSupport {

    @Test
    public void historyListsViewedGoodsAndClearingLeavesRecommendations() {
        // Opens two details to leave two footprints, 5003 first.
        GoodsDetailTest.openDetail("5003");
        GoodsDetailTest.openDetail("5004");
        BrowseGoodsActivity activity = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getChildCount() > 2);
        // History lists the most recent first, so goods 5004 comes before 5003.
        assertEquals("[进口针织衫女装1号, 清新牛仔裤女装1号]", texts(list, R.id.item_browse_tv_goods_name).toString());

        activity.findViewById(R.id.linear_foot_goods_clear).performClick();
        RecyclerView recommend = activity.findViewById(R.id.recycler_empty_recommend);
        // Clearing the history leaves the empty layout with recommended goods.
        waitUntil(() -> recommend.getChildCount() > 0);
        assertTrue(activity.findViewById(R.id.relative_empty_base).isShown());
        activity.findViewById(R.id.btn_empty_to_shopping).performClick();
        // The go-shopping button finishes the history screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endedGoodsShowUnderTheirHeaderAndClearingThemKeepsTheLiveOnes() {
        GoodsDetailTest.openDetail("5003");
        // 5020 is an expired goods, so its footprint belongs under the ended header.
        GoodsDetailTest.openDetail("5020");
        BrowseGoodsActivity activity = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> shows(list, "失效商品"));
        List<String> shown = texts(list);
        int header = shown.indexOf("失效商品");
        // Live goods come before the header and the ended goods after it.
        assertTrue(shown.indexOf("清新牛仔裤女装1号") < header && header < shown.indexOf("简约半身裙女装4号"));
        // The text right after an ended goods name is its status.
        assertEquals("商品已失效", shown.get(shown.indexOf("简约半身裙女装4号") + 1));

        activity.findViewById(R.id.tv_browse_clear).performClick();
        // Clearing ended goods removes only them and the header.
        waitUntil(() -> texts(list, R.id.item_browse_tv_goods_name).toString().equals("[清新牛仔裤女装1号]"));
        assertTrue(!shows(list, "失效商品"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFilledOneReachesTheServer() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_feedback_commit).performClick();
        waitUntil(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The empty form is refused: a failure toast, nothing stored by the server, and the screen
        // stays open.
        assertTrue(server.feedback.isEmpty() && !activity.isFinishing());
        ((EditText) activity.findViewById(R.id.edt_feedback_email)).setText("a@b.c");
        ((EditText) activity.findViewById(R.id.edt_feedback_detail)).setText("希望多些美食");
        // The counter counts characters: the six-character text gives 6 of 200.
        assertEquals("6/200", ((TextView) activity.findViewById(R.id.tv_feedback_detail_length)).getText().toString());
        activity.findViewById(R.id.btn_feedback_commit).performClick();
        waitUntil(activity::isFinishing);
        // Element 1 of the last entry the server stored must hold the detail text.
        assertEquals("希望多些美食", server.feedback.get(server.feedback.size() - 1)[1]);
    }

    @Test
    public void personalRowsDoWhatTheySay() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom)).getChildAt(2).performClick();
        TextView cacheSize = activity.findViewById(R.id.tv_personal_cache_size);
        // Writes a 3 × 1024 × 1024 byte file into the cache dir so that a known size appears.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "pic.cache"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom)).getChildAt(0).performClick();
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom)).getChildAt(2).performClick();
        // Leaving the personal tab and coming back refreshes the text; 3145728 bytes show as
        // 3.00M, a unit of 1024 × 1024 bytes.
        assertEquals("3.00M", cacheSize.getText().toString());
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals("0.00M", cacheSize.getText().toString());

        // The version name is filled asynchronously, so the test waits for it before clicking the
        // rows.
        waitUntil(() -> shows(activity.findViewById(R.id.linear_version_name), "V1.0.0"));
        // Each row is a view id, the screen it must start, and the server path it must open, or
        // null for screens that open no page.
        Object[][] rows = {{R.id.linear_personal_foot, BrowseGoodsActivity.class, null}, {R.id.linear_personal_suggestion, FeedbackActivity.class, null},
                {R.id.linear_personal_service, WebViewAdActivity.class, "web/service.html"}, {R.id.linear_personal_about_us, WebViewAdActivity.class, "web/about.html"},
                {R.id.linear_to_mycar, WebViewAdActivity.class, "web/cart.html"}, {R.id.linear_to_myorder, WebViewAdActivity.class, "web/order.html"},
                {R.id.linear_to_logistics, WebViewAdActivity.class, "web/logistics.html"}, {R.id.linear_to_after_sale, WebViewAdActivity.class, "web/after-sale.html"}};
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // Only web rows carry an address, which is built from the server base plus the path.
            if (row[2] != null) {
                assertEquals(server.baseUrl() + row[2], intent.getStringExtra("WebViewaddress"));
            }
        }
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser; the original send intent with the text is wrapped in its
        // EXTRA_INTENT.
        assertEquals("导购：每天精选优惠券商品", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.linear_personal_update).performClick();
        // The update check compares against the server and shows a toast naming the newer version.
        waitUntil(() -> "发现新版本 V1.1.0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailMoreMenuOpensHistory() {
        GoodsDetailActivity activity = GoodsDetailTest.openDetail("5003");
        activity.getMoreTextView().performClick();
        // The popup window is looked up through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        assertEquals("[首页, 搜索, 浏览记录, 客服服务, 分享]", texts(items).toString());
        // Index 2 is the browsing history entry in the menu order checked above.
        items.getChildAt(2).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
