/*
 * Base for the index screen, with the same onCreate sequence as BaseActivity minus initBeforeView
 * and page statistics, plus an initExtras hook. It adds itself to ActivityStack on create and
 * removes itself on destroy, like other screens.
 */
package com.alnotor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import core.page.PageHelper;

public abstract class BaseIndexActivity extends AppCompatActivity
        implements View.OnClickListener {

    protected Intent intent;
    protected PageHelper pageHelper;

    public abstract int getLayoutId();

    public abstract void initExtras();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        pageHelper = new PageHelper();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        // initExtras runs after initData, so it sees whatever state initData built. It runs before
        // the activity is added to ActivityStack and before listeners are set.
        initData(savedInstanceState);
        initExtras();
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

}
