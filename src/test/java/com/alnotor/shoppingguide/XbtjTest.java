/*
 * Opens the picks screen against the served API and checks the texts its list shows. One test
 * covers the three picks and their like counts, and checks that a like toggles a count and
 * survives reopening the screen. It also checks that yesterday's picks are appended on request.
 * The other test checks that a failed pull-to-refresh can be pulled again.
 */
package com.alnotor.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnotor.shoppingguide.ui.activity.XbtjActivity;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class XbtjTest extends AppTestSupport {

    /**
     * Builds a new activity through resume on each call and waits until three like counts show, so
     * callers always start from a loaded list.
     */
    private static RecyclerView open() {
        XbtjActivity activity = Robolectric.buildActivity(XbtjActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> texts(list, R.id.item_xbtj_tv_praise_num).size() == 3);
        return list;
    }

    @Test
    public void listsPicksLikesOneAndAddsYesterdaysPicks() {
        RecyclerView list = open();
        assertEquals("[小美, 小帅, 吃货君]", texts(list, R.id.item_xbtj_tv_xb_name).toString());
        assertEquals("[12, 3, 30]", texts(list, R.id.item_xbtj_tv_praise_num).toString());

        RecyclerView pics = list.getChildAt(2).findViewById(R.id.item_xbtj_recycler_goods_pic);
        // Taken before the like, so the check after the whole list is bound again can compare the
        // position of the same picture.
        int secondPicLeft = pics.getChildAt(1).getLeft();
        list.getChildAt(3).findViewById(R.id.item_xbtj_img_praise).performClick();
        waitUntil(() -> texts(list, R.id.item_xbtj_tv_praise_num).get(1).equals("4"));
        // 点赞后整张列表重新绑定，图片间距不变
        assertEquals(secondPicLeft, pics.getChildAt(1).getLeft());

        // The new activity still shows 4, so the like outlasts the activity; clicking again brings
        // the count back to 3.
        RecyclerView reopened = open();
        assertEquals("[12, 4, 30]", texts(reopened, R.id.item_xbtj_tv_praise_num).toString());
        View praise = reopened.getChildAt(3).findViewById(R.id.item_xbtj_img_praise);
        praise.performClick();
        waitUntil(() -> texts(reopened, R.id.item_xbtj_tv_praise_num).get(1).equals("3"));

        reopened.findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        waitUntil(() -> texts(reopened, R.id.item_xbtj_tv_xb_name).size() == 5);
        List<String> names = texts(reopened, R.id.item_xbtj_tv_xb_name);
        // The two names from yesterday follow the three shown first.
        assertEquals("[小美, 居家达人]", names.subList(3, 5).toString());
    }

    @Test
    public void failedRefreshStopsRefreshingSoThePullCanBeRepeated() {
        RecyclerView list = open();
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // Loopback port 1 makes the request fail, so the pull ends in the error toast; the finally
        // block puts the server address back for the second pull and for later tests.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        try {
            drag((View) list.getParent(), list.getHeight() / 2f);
            waitUntil(() -> "网络不给力，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("shoppingguide.api", server.baseUrl());
        }
        drag((View) list.getParent(), list.getHeight() / 2f);
        // A new adapter proves that the second pull ran a refresh, which needs the failed one to
        // have stopped refreshing.
        waitUntil(() -> list.getAdapter() != shown);
    }
}
