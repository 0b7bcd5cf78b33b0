package com.alnotor.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnotor.shoppingguide.ui.activity.XbtjActivity;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class XbtjTest extends AppTestSupport {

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

        list.getChildAt(3).findViewById(R.id.item_xbtj_img_praise).performClick();
        waitUntil(() -> texts(list, R.id.item_xbtj_tv_praise_num).get(1).equals("4"));

        RecyclerView reopened = open();
        assertEquals("[12, 4, 30]", texts(reopened, R.id.item_xbtj_tv_praise_num).toString());
        View praise = reopened.getChildAt(3).findViewById(R.id.item_xbtj_img_praise);
        praise.performClick();
        waitUntil(() -> texts(reopened, R.id.item_xbtj_tv_praise_num).get(1).equals("3"));

        reopened.findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        waitUntil(() -> texts(reopened, R.id.item_xbtj_tv_xb_name).size() == 5);
        List<String> names = texts(reopened, R.id.item_xbtj_tv_xb_name);
        assertEquals("[小美, 居家达人]", names.subList(3, 5).toString());
    }
}
