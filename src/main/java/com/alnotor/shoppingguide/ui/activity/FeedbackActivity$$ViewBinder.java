/*
 * Gives FeedbackActivity its six layout views through ButterKnife. bind looks up each id in
 * source, casts it to the field's type and assigns it, throwing with the quoted field name if a
 * view is absent or of another type. unbind sets the same six fields back to null.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class FeedbackActivity$$ViewBinder<T extends com.alnotor.shoppingguide.ui.activity.FeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
        // The email view is cast to CleanableEditText, so the view with this id in the layout must
        // be that widget or a subclass of it.
        view = finder.findRequiredView(source, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
        target.edtFeedbackEmail = finder.castView(view, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
        view = finder.findRequiredView(source, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
        target.edtFeedbackDetail = finder.castView(view, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
        view = finder.findRequiredView(source, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
        target.tvFeedbackDetailLength = finder.castView(view, R.id.tv_feedback_detail_length,
                "field 'tvFeedbackDetailLength'");
        view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
        target.btnFeedbackCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
    }

    /**
     * After this the activity's click and text handlers must not touch these fields, since they
     * would be null.
     */
    @Override
    public void unbind(T target) {
        target.linearLeftBack = null;
        target.tvTopTitle = null;
        target.edtFeedbackEmail = null;
        target.edtFeedbackDetail = null;
        target.tvFeedbackDetailLength = null;
        target.btnFeedbackCommit = null;
    }
}
