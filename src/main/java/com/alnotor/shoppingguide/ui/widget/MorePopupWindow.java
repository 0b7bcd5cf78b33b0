/*
 * Builds a vertical popup menu from a list of PopMoreBean entries and sends each tap either to a
 * screen or to a share chooser. The constructor turns every entry whose visibility flag is 1 into
 * a padded TextView row. Tapping a row first dismisses the popup and then passes that entry to
 * onItemClick. show() drops the menu below the anchor given to the constructor, and case 5 sends
 * the share text kept at construction.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnotor.shoppingguide.model.PopMoreBean;
import com.alnotor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.alnotor.shoppingguide.ui.activity.SearchGoodsListActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.activity.base.ActivityStack;

import java.util.List;

/**
 * 商品详情“更多”菜单：首页、搜索、浏览记录、客服服务、分享
 */
public class MorePopupWindow extends PopupWindow {

    private final Activity activity;
    private final View anchor;
    private final String shareModel;

    public MorePopupWindow(Activity activity, TextView anchor, List<PopMoreBean> items, String shareModel) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        this.shareModel = shareModel;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels by the screen density and truncated; at density 2.0 this is 24
        // px, so rows get 48 px side padding and 24 px top and bottom padding.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final PopMoreBean item : items) {
            // Any visibility value other than 1, including 0, produces no row for that entry.
            if (item.getIsVisible() != 1) {
                continue;
            }
            TextView itemView = new TextView(activity);
            itemView.setText(item.getItemName());
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onItemClick(item);
                }
            });
            content.addView(itemView);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here transparent, together with outside-touchable and focusable
        // lets a tap outside the window close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show() {
        showAsDropDown(anchor);
    }

    private void onItemClick(PopMoreBean item) {
        // Item types outside 1 to 5 match no case, so the tap only dismisses the popup; type 1
        // calls ActivityStack.finishAll instead of starting a screen.
        switch (item.getItemType()) {
            case 1:
                ActivityStack.finishAll();
                break;
            case 2:
                activity.startActivity(new Intent(activity, SearchGoodsListActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 4:
                Intent web = new Intent(activity, WebViewAdActivity.class);
                // Uses the same extra keys that CouponRouter.open passes to WebViewAdActivity,
                // with a fixed intentType of 30000.
                web.putExtra("WebViewaddress", item.getClickUrl());
                web.putExtra("intentType", 30000);
                activity.startActivity(web);
                break;
            case 5:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareModel);
                activity.startActivity(Intent.createChooser(share, "分享"));
                break;
        }
    }
}
