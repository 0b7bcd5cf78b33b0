/*
 * Footer row of the editor-recommendation list that offers to load yesterday's recommendations.
 * The constructor forces the row to full width and finds the layout and button by id.
 * bindLoadClick attaches a click handler that calls a static method on EditorRecommendPresenter,
 * so the footer needs no reference to a presenter instance.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.EditorRecommendPresenter;

/**
 * Adapter的Footer - 小编推荐
 */

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context appContext;

    public Button loadYesterdayButton;
    public LinearLayout yesterdayLayout;

    public XbtjFooterVH(View itemView, final Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();

        // New RecyclerView params replace whatever the inflated row had: full parent width, and
        // height wrapped to the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);

        // Both views are public so the adapter can change them directly, for example their
        // visibility.
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * Each call installs a new listener that replaces the previous one, so calling this on every
     * bind does not stack handlers.
     */
    public void bindLoadClick() {
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static call reaches the presenter without this holder keeping any presenter
                // state.
                EditorRecommendPresenter.loadYesterdayRecommend();
            }
        });
    }
}
