/*
 * Top-level tab that shows two NineNineListFragment pages in a ViewPager under a custom tab strip
 * and exposes floating-button views of its layout through static getters. createView inflates the
 * layout and caches those views in static fields; the base class then binds the fields and calls
 * initViews, which builds the tab strip, the pages and the adapter. lazyLoad and onInvisible
 * switch the static tabActive flag and log start and end markers as the tab is shown and hidden,
 * and loadData, initPresenter and onClick do nothing.
 */
package com.alnotor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.alnotor.shoppingguide.ui.fragment.NineNineListFragment;
import com.alnotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.alnotor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private CustomTabLayout tabLayout;
    private List<TabEntity> tabEntities = new ArrayList<>();
    private String[] tabNames; //标题栏文字
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * Static, so any class can check whether this tab is showing. It is set true in lazyLoad and
     * false in onInvisible once the tab has been shown.
     */
    public static boolean tabActive = false;

    /**
     * These static views are filled by createView from the most recently created view of this
     * fragment and returned by the getters below; they stay null until a view has been created.
     */
    private static RelativeLayout floatBtnLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;
    private static LinearLayout floatNumLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }


    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Returns false only for the back key and true for every other key code; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return true;
    }

    /**
     * Stores tagName under the "tag" argument key; nothing in this class reads it back.
     */
    public static IndexNineNineFragment newInstance(String tagName) {

        Bundle args = new Bundle();
        args.putString("tag", tagName);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // loaded becomes true on the first visible hint, so if the tab is hidden before it was
        // ever shown, the end marker and the reset of tabActive are skipped.
        if (loaded) {
            Logger.debug("STAT_LOG_TAG-END->tab_nine");
            tabActive = false;
        }
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initViews() {
        // The indicator layout is inflated with attachToRoot false so that addView does the
        // attaching, and the CustomTabLayout is then looked up inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The array needs at least two entries, because the next two lines index 0 and 1 and would
        // throw on a shorter array.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // Uses the child fragment manager, so this fragment, not the activity, owns the pages.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // This local list shadows the field and is a fixed-size list view over the same array.
        List<String> tabNames = Arrays.asList(this.tabNames);
        pagerAdapter.setData(tabNames, childFragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabEntity is made per title, in array order, so tab positions match the order of the
        // titles handed to the adapter.
        for (String str : tabNames) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(str);
            tabEntities.add(tabEntity);
        }
        tabLayout.setViewPager(viewpager, tabEntities);
        // A limit of 2 keeps up to two pages on each side of the current one in memory, which with
        // two pages means both stay alive while switching.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the binder's unbind so they do not outlive the view.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // super.lazyLoad calls loadData, which is empty here, so showing the tab only sets
        // tabActive and logs the start marker.
        super.lazyLoad();
        tabActive = true;
        Logger.debug("STAT_LOG_TAG-START->tab_nine");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("STAT_LOG_TAG-onPause->tab_nine");
    }
}
