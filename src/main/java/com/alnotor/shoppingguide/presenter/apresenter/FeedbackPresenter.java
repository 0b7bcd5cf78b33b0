/*
 * Sends user feedback and keeps a character counter for the feedback box. updateContentLength
 * writes the content's current length over a fixed maximum. sendFeedback posts the trimmed contact
 * and content to app/feedback. On status 0 it thanks the user and closes the activity; a bad
 * status or a network error shows the same failure toast.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.app.Activity;

import com.alnotor.shoppingguide.model.response.ResponseStatus;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.apresenter.contract.PagingPresenter;
import com.alnotor.shoppingguide.ui.activity.view.SearchScreenView;
import com.alnotor.shoppingguide.util.common.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 意见反馈：onStop 更新字数，onStart 提交
 */
public class FeedbackPresenter implements PagingPresenter {

    /**
     * Used only to build the counter text; nothing here cuts the input down to this length.
     */
    private static final int MAX_LENGTH = 200;
    private SearchScreenView view;
    private Activity activity;

    public FeedbackPresenter(SearchScreenView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void updateContentLength() {
        // Counts the untrimmed text. Example: "abc  " shows 5/200, while only "abc" would be sent.
        view.getContentLengthTextView().setText(view.getContentEditText().length() + "/" + MAX_LENGTH);
    }

    @Override
    public void sendFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("app/feedback"));
        // Both fields are trimmed and then encoded before signing, so leading and trailing spaces
        // never reach the server.
        params.put("contact", ParamSigner.encode(view.getContactEditText().getText().toString().trim()));
        params.put("content", ParamSigner.encode(view.getContentEditText().getText().toString().trim()));
        ApiClient.create(ApiClient.BASE_URL).sendFeedback(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseStatus>() {
                    @Override
                    public void call(ResponseStatus response) {
                        if (response.getStatus() == 0) {
                            ToastUtil.show("感谢您的反馈");
                            // The activity closes only after a confirmed success, so a failed send
                            // leaves the typed text in place for another try.
                            activity.finish();
                        } else {
                            ToastUtil.show("提交失败，请稍后再试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.show("提交失败，请稍后再试");
                    }
                });
    }
}
