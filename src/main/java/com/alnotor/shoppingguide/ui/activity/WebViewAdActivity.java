/*
 * Loads the address passed in the "WebViewaddress" extra into an AdvancedWebView, with a progress
 * bar and the page title shown in the header. The back button steps back through the web history
 * before closing the activity.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * @Description: 网页：广告、Banner、领券购买等，地址为 WebViewaddress
 */
public class WebViewAdActivity extends BaseActivity {

    private AdvancedWebView webView;
    private ProgressBar progressBar;
    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_ad;
    }

    @Override
    protected void initBeforeView() {
        // The page tag is "_" followed by the intentType extra, or by 30000 when the extra is
        // absent; for example, intentType 5 gives "_5".
        pageTag = "_" + intent.getIntExtra("intentType", 30000);
    }

    @Override
    public void initViews() {
        webView = (AdvancedWebView) findViewById(R.id.web_view_ad);
        progressBar = (ProgressBar) findViewById(R.id.progress_web);
        titleView = (TextView) findViewById(R.id.tv_web_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // JavaScript is enabled before loading, and a plain WebViewClient keeps link navigation
        // inside this view instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while progress is below 100 and hides at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        webView.loadUrl(intent.getStringExtra("WebViewaddress"));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            // Back first steps through the page history and closes the activity only when there is
            // nothing left to go back to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }
}
