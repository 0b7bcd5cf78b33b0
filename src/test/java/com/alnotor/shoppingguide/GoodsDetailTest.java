/*
 * Drives the goods detail screen under Robolectric against the test server. The tests cover the
 * data shown for a live goods, its related goods and its footprint record, the buy button that
 * leads to the coupon web page, expired and unknown ids that can't be bought, and the picture
 * detail and video audio toggle. openDetail opens a goods the way the app does and returns only
 * after the detail reply has been bound, so every test starts from a loaded screen; PersonalTest
 * also calls it to leave footprints.
 */
package com.alnotor.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alnotor.shoppingguide.dao.GoodsRecordManager;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.ui.activity.GoodsDetailActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends AppTestSupport {

    /**
     * Wraps the id in an IntentGoodsDetailBean under the "intentBean" extra, then runs the
     * activity through setup() (create, start, resume). Static so other test classes can open
     * goods and leave browsing records.
     */
    static GoodsDetailActivity openDetail(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("intentBean", bean);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Waits for the buy status text to become non-empty, which marks the end of the
        // asynchronous detail load, because later assertions read fields that are bound at the
        // same moment.
        waitUntil(() -> activity.getBuyStatusTextView().length() > 0);
        return activity;
    }

    @Test
    public void liveGoodsShowsServerDataAndRelatedGoodsAndIsRecorded() {
        GoodsDetailActivity activity = openDetail("5003");
        View screen = activity.findViewById(R.id.scroll_goods_detail);
        assertTrue(shows(screen, "清新牛仔裤女装1号"));
        assertEquals("129.0", activity.getPriceTextView().getText().toString());
        assertEquals("3", activity.getCouponTextView().getText().toString());
        // Tag order matters: the list's toString must match the bracketed text exactly, with the
        // tags in layout order.
        assertEquals("[包邮, 运费险]", texts(activity.getTagLayout()).toString());
        assertEquals("领券购买", activity.getBuyStatusTextView().getText().toString());

        RecyclerView recommend = activity.getRecyclerView();
        // Related goods arrive after the main detail, so the test waits for rows before it reads
        // their names.
        waitUntil(() -> recommend.getChildCount() > 0);
        // Each recommended goods must share the category word and must not repeat the goods being
        // viewed.
        assertTrue(texts(recommend, R.id.item_normal_recycler_tv_goods_name).stream().allMatch(n -> n.contains("女装") && !n.equals("清新牛仔裤女装1号")));

        // Opening the detail writes a footprint; the first stored record is expected to be the
        // goods just opened.
        List<Foot_Goods_Local> footprints = new GoodsRecordManager().queryAll();
        assertEquals("5003", footprints.get(0).getGoods_id());
    }

    @Test
    public void couponBuyOpensTheCouponPageOfTheServer() {
        GoodsDetailActivity activity = openDetail("5003");
        activity.getBuyLayout().performClick();
        // The buy click doesn't open the page itself; the test takes the started intent and builds
        // the web activity from it.
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), coupon.getComponent().getClassName());
        WebViewAdActivity page = Robolectric.buildActivity(WebViewAdActivity.class, coupon).setup().get();
        WebView web = page.findViewById(R.id.web_view_ad);
        // Checks the URL the WebView actually loaded: server base plus the coupon page named by
        // the goods id, e.g. base + "web/coupon_5003.html".
        assertEquals(server.baseUrl() + "web/coupon_5003.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void expiredAndUnknownGoodsCannotBeBought() {
        GoodsDetailActivity expired = openDetail("5020");
        assertEquals("商品已失效", expired.getBuyStatusTextView().getText().toString());
        // An expired goods also disables the buy layout, so a click can't start a purchase.
        assertTrue(!expired.getBuyLayout().isEnabled());
        // An id the server doesn't know gets the same status text as an expired goods.
        GoodsDetailActivity unknown = openDetail("9999");
        assertEquals("商品已失效", unknown.getBuyStatusTextView().getText().toString());
    }

    @Test
    public void pictureDetailOpensWithTheGoodsPicturesAndVideoPlays() {
        GoodsDetailActivity activity = openDetail("5001");
        activity.getDetailLayout().performClick();
        // The picture detail HTML is loaded through loadData after a request, so the test waits
        // for the first load before it checks visibility.
        waitUntil(() -> shadowOf(activity.getWebView()).getLastLoadData() != null);
        assertTrue(activity.getWebView().isShown());
        // The generated HTML must reference the goods picture by its full server URL.
        assertTrue(shadowOf(activity.getWebView()).getLastLoadData().data.contains(server.baseUrl() + "img/560000005001_1.png"));
        activity.getDetailLayout().performClick();
        // A second click hides the panel; 300 ms of main looper time lets the hide step finish
        // before isShown is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(!activity.getWebView().isShown());

        activity.getGoodsVideoLayout().performClick();
        assertTrue(activity.getVideoLayer().isShown());
        // Runs posted main-thread work so that the muting done when video playback starts has
        // happened before it is asserted.
        shadowOf(getMainLooper()).idle();
        AudioManager audio = activity.getAudioManager();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // Uses real touch events instead of performClick because the audio button reacts to the
        // touch stream; each touch flips the mute state and swaps the background between
        // audio_true and audio_false.
        touch(activity, activity.getAudioButton());
        assertTrue(!audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.audio_true, shadowOf(activity.getAudioButton().getBackground()).getCreatedFromResId());
        touch(activity, activity.getAudioButton());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.audio_false, shadowOf(activity.getAudioButton().getBackground()).getCreatedFromResId());
    }

    /** Touches the centre of the view as a finger does, through the window. */
    static void touch(Activity activity, View view) {
        // Window coordinates are needed because the events are dispatched from the activity's root
        // and must land on the view after hit-testing.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at window (40, 100) that is 80×60 gets x = 40 + 40 = 80 and y = 100 + 30
        // = 130.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // DOWN at time 0 and UP at time 1 at the same point, with no move between them, so the
        // view sees a tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, x, y, 0));
        // Drains the main looper so handlers posted by the click run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
