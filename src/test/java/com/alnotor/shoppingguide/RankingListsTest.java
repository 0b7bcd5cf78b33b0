/*
 * Tests the two ranking lists opened with an intent type and a title: the snap-up list must show
 * rank labels in order, sales sorted from high to low and open the clicked goods, and the forecast
 * list must show only goods that start later, soonest first, with the all-loaded footer. open
 * builds either activity from the same three extras the app passes.
 */
package com.alnotor.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.SnapUpGoodsListActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingListsTest extends AppTestSupport {

    /**
     * Puts intentType and title extras on the intent, then builds and resumes the given activity
     * type.
     */
    private static <T extends Activity> T open(Class<T> type, int intentType, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("intentType", intentType);
        intent.putExtra("title", title);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void snapUpListRanksGoodsBySalesAndOpensOne() {
        SnapUpGoodsListActivity activity = open(SnapUpGoodsListActivity.class, 20002, "实时疯抢榜TOP100");
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // More than two children means at least some goods rows are bound.
        waitUntil(() -> list.getChildCount() > 2);
        assertTrue(shows(activity.findViewById(R.id.tv_goods_list_title), "实时疯抢榜TOP100"));
        // The first three rows carry rank labels 1, 2 and 3.
        assertEquals(List.of("1", "2", "3"), texts(list, R.id.item_snap_recycler_rank).subList(0, 3));
        List<Double> sales = numbers(list, R.id.item_snap_recycler_tv_sale_num);
        List<Double> descending = new ArrayList<>(sales);
        descending.sort(Collections.reverseOrder());
        // Sales shown must already be in non-increasing order.
        assertEquals(descending, sales);

        list.getChildAt(1).performClick();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean");
        // Row 1's name in the text list must match the started intent, tying the click to the
        // row's data.
        assertEquals(texts(list, R.id.item_snap_recycler_tv_goods_name).get(1), bean.getGoodsName());
    }

    @Test
    public void forecastListsGoodsThatStartLaterSoonestFirst() {
        ForecastGoodsListActivity activity = open(ForecastGoodsListActivity.class, 20004, "上线预告");
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getChildCount() > 2);
        assertTrue(shows(activity.findViewById(R.id.tv_goods_list_title), "上线预告"));
        // 只有稍后开始的商品（goods.tsv 中 start_h 大于0的），最先开始的排在最前
        assertEquals(List.of("进口口红美妆5号", "简约面膜美妆5号", "清新坚果美食5号", "韩版毛巾居家5号", "简约收纳盒居家5号",
                "韩版连衣裙女装5号", "网红衬衫男装5号", "进口牛肉干美食5号", "网红T恤女装5号", "清新休闲裤男装5号"),
                texts(list, R.id.item_forecast_recycler_tv_goods_name));
        // The whole forecast fits in one load, so the footer shows its end marker.
        assertTrue(shows(list, "— 已全部加载 —"));
    }
}
