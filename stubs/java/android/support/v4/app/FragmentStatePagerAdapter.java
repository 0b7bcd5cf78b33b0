package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support FragmentStatePagerAdapter: each page is a fragment added to the pager. */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private Fragment primary;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.setUserVisibleHint(false);
        // The commit runs at once, whereas the support class gathers the adds and commits them in
        // finishUpdate; pages are never destroyed or their state saved.
        manager.beginTransaction().add(container, fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
