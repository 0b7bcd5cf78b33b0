package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support FragmentManager: keeps the fragments added to an activity or to a
 * parent fragment and moves them through the host's lifecycle. Transactions run when committed.
 */
public class FragmentManager {
    static final int NONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    int state;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Glide finds the fragment it added by its tag. */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment) {
        // A fragment added twice is ignored here; the support library throws
        // IllegalStateException.
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.activity = host;
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(newState);
        }
    }
}
