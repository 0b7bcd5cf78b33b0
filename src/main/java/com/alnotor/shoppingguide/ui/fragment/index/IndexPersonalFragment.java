/*
 * Personal-centre tab that turns taps on its rows into presenter calls and hands its display views
 * to that presenter. BaseFragment.onCreateView runs createView to inflate the layout and binds the
 * fields. initPresenter then wraps this fragment in a PersonalPresenterImpl, and initViews
 * attaches click listeners and marks the view as created. Data is loaded through
 * presenter.loadData only when visible and viewCreated are both true, so whichever comes last, the
 * first visible hint or initViews, triggers the first load.
 */
package com.alnotor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.alnotor.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.fragment.view.ErrorReminderView;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ErrorReminderView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private PersonalPresenter presenter;

    /**
     * Returns false only for the back key and true otherwise; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return true;
    }

    /**
     * Stores tagName under the "tag" argument key, which this class never reads.
     */
    public static IndexPersonalFragment newInstance(String tagName) {

        Bundle args = new Bundle();
        args.putString("tag", tagName);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Example: if the hint arrives first, visible is true and viewCreated false, so nothing
        // loads until initViews sets viewCreated and calls this method again. After that, every
        // later true hint reloads.
        if (visible && viewCreated) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set only after every listener is attached, so the load below runs against a fully wired
        // view.
        viewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // BaseFragment runs this before initViews, so presenter is non-null by the time initViews
        // calls loadData.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so getters such as getCacheSizeView return null after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id. Order rows go to openOrderPage and other pages go to openPage,
        // each with a fixed code that the presenter interprets.
        switch (v.getId()) {

            case R.id.linear_to_myorder:
                presenter.openOrderPage(30002);
                break;

            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;

            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;

            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;

            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;

            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;

            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;

            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;

            case R.id.linear_personal_share:
                presenter.share();
                break;

            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;

            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;

            // Every row registered in initViews has a case above, so this branch only catches
            // views given this listener elsewhere.
            default:
                break;
        }

    }
}
