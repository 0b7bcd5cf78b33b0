/*
 * Base screen for most activities. onCreate runs the subclass hooks in a fixed order and registers
 * the activity in ActivityStack, and onDestroy unregisters it. onResume and onPause bracket each
 * visit with StatAgent page start and end calls.
 */
package com.alnotor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.alnotor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;
import core.page.PageHelper;

/**
 * @Description: Activity基类，为activity提供统一接口
 */
public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag = null;
    protected PageHelper pageHelper;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    protected abstract void initBeforeView();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        pageHelper = new PageHelper();
        // initBeforeView runs before setContentView. ButterKnife.bind runs only after it, because
        // bound fields need the inflated layout. initViews comes before initData, and listeners
        // are attached last, after the activity is registered in the stack.
        initBeforeView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        // 将当前activity加入到activity栈中
        ActivityStack.addActivity(this);
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 将当前activity从activity栈中移除
        ActivityStack.removeActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug("className-->end" + this.getClass().getSimpleName());
        StatAgent.onPageEnd();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("className-->start" + this.getClass().getSimpleName() + pageTag);
        String intentTag = "";
        // A missing extra or the literal string "null" leaves no suffix. Otherwise an intentTag of
        // "hot" makes the page name <SimpleName>-hot, so the same activity is counted separately
        // for each tag it is opened with.
        if (intent.getStringExtra("intentTag") != null && !intent.getStringExtra("intentTag").equals("null")) {
            intentTag = "-" + intent.getStringExtra("intentTag");
        }
        StatAgent.onPageStart(this.getClass().getSimpleName() + intentTag);
    }

}
