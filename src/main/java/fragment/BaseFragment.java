/*
 * Turns the framework's fragment callbacks into simpler ones for subclasses. onAttach casts the
 * context to HostActivity, and onCreateView drops the saved state before calling the two-argument
 * form. A fragment attached to any other activity type throws ClassCastException on attach.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.HostActivity;

/**
 * Base of the main screen's tabs: they attach to a HostActivity and build their view from an
 * inflater they keep.
 */
public abstract class BaseFragment extends Fragment {
    public LayoutInflater cachedLayoutInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttach((HostActivity) context);
    }

    /**
     * Subclasses override this instead of onAttach(Context); it runs after the framework's attach.
     */
    public void onAttach(HostActivity host) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public Activity currentActivity() {
        return getActivity();
    }

    public HostActivity getHostActivity() {
        // getActivity returns null when the fragment is detached, so this does too.
        return (HostActivity) getActivity();
    }
}
