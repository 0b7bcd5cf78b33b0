/*
 * Collects a contact entry and feedback text and passes them to FeedbackPresenter. The presenter
 * reads both fields and writes the length label through the SearchScreenView getters. initViews
 * creates the presenter before it registers the click and text listeners, because those listeners
 * call it. initData only sets the title.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.apresenter.FeedbackPresenter;
import com.alnotor.shoppingguide.presenter.apresenter.contract.PagingPresenter;
import com.alnotor.shoppingguide.ui.activity.view.SearchScreenView;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.widget.CleanableEditText;

/**
 * 意见反馈活动
 */

public class FeedbackActivity extends BaseActivity implements SearchScreenView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.edt_feedback_email)
    CleanableEditText edtFeedbackEmail;
    @Bind(R.id.edt_feedback_detail)
    EditText edtFeedbackDetail;
    @Bind(R.id.tv_feedback_detail_length)
    TextView tvFeedbackDetailLength;
    @Bind(R.id.btn_feedback_commit)
    Button btnFeedbackCommit;


    /**
     * Declared as the PagingPresenter contract; it is assigned in initViews and used by both the
     * text watcher and onClick.
     */
    private PagingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_feedback;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTopTitle.setText("意见反馈");
    }

    @Override
    public void initViews() {
        presenter = new FeedbackPresenter(this);

        linearLeftBack.setOnClickListener(this);
        btnFeedbackCommit.setOnClickListener(this);

        // Every change to the detail text, such as each typed or deleted character, asks the
        // presenter to refresh the length label; the before and after callbacks are left empty.
        edtFeedbackDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.updateContentLength();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initListeners() {
    }

    public void onBack() {
        this.finish();
    }

    /**
     * The back container finishes the activity and the commit button triggers sendFeedback; clicks
     * on any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                onBack();
                break;
            case R.id.btn_feedback_commit:
                presenter.sendFeedback();
                break;
        }
    }

    /**
     * These getters give the presenter the two input fields and the length label.
     */
    @Override
    public CleanableEditText getContactEditText() {
        return edtFeedbackEmail;
    }

    @Override
    public EditText getContentEditText() {
        return edtFeedbackDetail;
    }

    @Override
    public TextView getContentLengthTextView() {
        return tvFeedbackDetailLength;
    }
}
