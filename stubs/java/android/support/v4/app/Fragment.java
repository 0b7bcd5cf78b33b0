package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (com.android.support is not served here).
 * Its FragmentManager drives the lifecycle: attach, create, view, start, resume and back;
 * nested fragments live in the child FragmentManager and follow this fragment's state.
 */
public class Fragment {
    FragmentActivity activity;
    FragmentManager childManager;
    ViewGroup container;
    String tag;
    int state;
    private Bundle arguments;
    private View view;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Before the fragment is attached, activity is null, so this throws NullPointerException; the
     * support class throws IllegalStateException instead.
     */
    public final Resources getResources() {
        return activity.getResources();
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity);
            childManager.moveTo(state);
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    /** Moves this fragment up or down to the given state, as its manager asks. */
    void moveTo(int target) {
        while (state < target) {
            state++;
            if (state == FragmentManager.CREATED) {
                onAttach(activity);
                onCreate(null);
                view = onCreateView(LayoutInflater.from(activity), container, null);
                if (view != null && container != null && view.getParent() == null) {
                    container.addView(view);
                }
            } else if (state == FragmentManager.STARTED) {
                onStart();
            } else {
                onResume();
            }
            if (childManager != null) {
                childManager.moveTo(state);
            }
        }
        // Going down calls only onPause and onDestroyView; unlike the support class, this never
        // calls onStop, onDestroy or onDetach.
        while (state > target) {
            if (childManager != null) {
                childManager.moveTo(state - 1);
            }
            if (state == FragmentManager.RESUMED) {
                onPause();
            } else if (state == FragmentManager.CREATED) {
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            }
            state--;
        }
    }
}
