/*
 * Pager adapter that shows a caller-supplied list of fragments, with a tab title for each page.
 * Both lists stay null until setData runs, so setData must be called before the pager asks for a
 * count or a page. Titles and fragments share positions, so the title list must be at least as
 * long as the fragment list.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<BaseFragment> fragments;
    private Activity activity;
    private Context context;

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        // The application context is stored, but none of the methods below uses it or the
        // activity.
        context = this.activity.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // Tells the attached pager to query getCount and its pages again, so the new lists are
        // shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count is the fragment count, so a title is needed for each fragment position.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
