/*
 * Pager adapter that shows a caller-supplied list of child fragments, with a tab title for each
 * page. Both lists stay null until setData is called, so setData must come before the pager asks
 * for a count or a page. Titles and fragments are read by the same position, so the title list
 * must be at least as long as the fragment list.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnotor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<BaseChildFragment> fragments;
    private Activity activity;
    private Context context;

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        // The application context is kept alongside the activity, but no method here reads either
        // one.
        context = this.activity.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // Tells the attached pager to query getCount and its pages again, so the new lists are
        // shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so a shorter title list fails only
        // when a missing title is asked for.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
