/*
 * Fetches the day's sessions from ddq/sessions and turns them into one pager page and one tab per
 * session, opening on the session the server marks as current. loadSessions sends the signed
 * request off the main thread and passes a successful list to showSessions on the main thread.
 * Success, a non-zero status and a network error all end with the loading layout hidden. The host
 * activity must be a DdqActivity, because showSessions reads and rebuilds that activity's tab item
 * list and tab layout.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.view.View;

import com.alnotor.shoppingguide.adapter.BaseFragmentAdapter;
import com.alnotor.shoppingguide.model.response.ResponseDdqSessions;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.apresenter.contract.RefreshPresenter;
import com.alnotor.shoppingguide.ui.activity.DdqActivity;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.activity.view.PagerScreenView;
import com.alnotor.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 咚咚抢：当天的场次，每场一页，显示正在进行的一场
 */
public class DdqPresenter implements RefreshPresenter {

    private PagerScreenView view;
    /**
     * Taken from the view once, at construction. It signs requests and, cast to DdqActivity,
     * provides the tabs.
     */
    private BaseActivity activity;

    public DdqPresenter(PagerScreenView view) {
        this.view = view;
        this.activity = view.getBaseActivity();
    }

    @Override
    public void loadSessions() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("ddq/sessions"));
        ApiClient.create(ApiClient.BASE_URL).getDdqSessions(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqSessions>() {
                    @Override
                    public void call(ResponseDdqSessions response) {
                        // Status 0 is the only success case. Anything else just removes the
                        // loading layout and leaves the pager as it was.
                        if (response.getStatus() == 0) {
                            showSessions(response.getData());
                        } else {
                            view.getLoadingLayout().setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                });
    }

    private void showSessions(List<ResponseDdqSessions.Session> sessions) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        // Stays 0 when no session has current == 1, and if several do, the last one wins. Example:
        // flags [0, 1, 0] give current 1, so the pager opens on the second session.
        int current = 0;
        DdqActivity ddqActivity = (DdqActivity) activity;
        // Cleared first so that a second successful load does not append tabs after the old ones.
        ddqActivity.getTabItems().clear();
        for (int i = 0; i < sessions.size(); i++) {
            // The pager page and its tab share this text, built as time, a space, then state.
            String title = sessions.get(i).getTime() + " " + sessions.get(i).getState();
            titles.add(title);
            // Each page's fragment is given its session position i.
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(title);
            ddqActivity.getTabItems().add(tabEntity);
            if (sessions.get(i).getCurrent() == 1) {
                current = i;
            }
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        // Jumps to the current session without a scroll animation.
        view.getViewPager().setCurrentItem(current, false);
        // Binds the tabs to the pager using the list refilled above, so tab i and page i carry the
        // same title.
        ddqActivity.getTabLayout().setViewPager(view.getViewPager(), ddqActivity.getTabItems());
        view.getLoadingLayout().setVisibility(View.GONE);
    }
}
