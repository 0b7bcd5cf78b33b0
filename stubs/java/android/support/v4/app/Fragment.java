package android.support.v4.app;

import android.app.Activity;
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
    Fragment parent;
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

    public final Resources getResources() {
        return activity.getResources();
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity, this);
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

    public void setMenuVisibility(boolean menuVisible) {
    }

    public void onAttach(Context context) {
        onAttach((Activity) context);
    }

    public void onAttach(Activity activity) {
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

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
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
        while (state > target) {
            if (childManager != null) {
                childManager.moveTo(state - 1);
            }
            if (state == FragmentManager.RESUMED) {
                onPause();
            } else if (state == FragmentManager.STARTED) {
                onStop();
            } else {
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                onDestroy();
                onDetach();
            }
            state--;
        }
    }
}
