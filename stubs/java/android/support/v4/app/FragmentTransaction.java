package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support FragmentTransaction: its adds run when it is committed. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(final Fragment fragment, String tag) {
        fragment.tag = tag;
        ops.add(new Runnable() {
            public void run() {
                manager.add(fragment);
            }
        });
        return this;
    }

    FragmentTransaction add(ViewGroup container, Fragment fragment) {
        fragment.container = container;
        return add(fragment, null);
    }

    /**
     * The adds run at once and 0 is returned, whereas the support class schedules the commit on
     * the main thread.
     */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
