/*
 * Abstract base for top-level fragments that defers data loading until the fragment is shown.
 * onCreateView calls createView, which must assign rootView, then stores the host activity, binds
 * annotated fields with ButterKnife, and calls initPresenter before initViews. setUserVisibleHint
 * sets visible and loaded and calls lazyLoad, and through it loadData, on each true hint, and
 * calls onInvisible on a false one. viewCreated is never set here, so subclasses that check it
 * must set it themselves.
 */
package com.alnotor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @Description: 支持懒加载的Fragment
 */

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected boolean visible;
    protected boolean viewCreated;
    public final String className = this.getClass().getName();
    protected Activity activity;
    protected boolean loaded = false;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        // The presenter is built before initViews so that a subclass's initViews can already use
        // it, for example by calling loadData.
        initPresenter();
        initViews();
        return rootView;
    }

    protected void onInvisible() {

    }

    protected abstract void loadData();

    protected abstract void initViews();

    public abstract void initPresenter();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    // 可见时懒加载数据，不可见时回调onInvisible()
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On Android this hint can arrive before onCreateView, so loadData implementations must
        // allow for views and a presenter that do not exist yet.
        if (getUserVisibleHint()) {
            visible = true;
            loaded = true;
            lazyLoad();
        } else {
            visible = false;
            if (loaded) {
            }
            onInvisible();
        }
    }

    protected void lazyLoad() {
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
