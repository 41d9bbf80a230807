// Stand-in for the TuSDK image SDK's fragment base: inflates the root layout set by
// setRootViewLayoutId, then calls loadView and viewDidLoad with it, and tells whether it is paused.
package org.lasque.tusdk.impl.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TuFragment extends Fragment {
    private int rootViewLayoutId;
    private ViewGroup rootView;
    private boolean fragmentPause;

    public void setRootViewLayoutId(int layoutId) {
        rootViewLayoutId = layoutId;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public boolean isFragmentPause() {
        return fragmentPause;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(rootViewLayoutId, container, false);
        loadView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDidLoad(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentPause = true;
    }

    protected abstract void loadView(ViewGroup rootView);

    protected abstract void viewDidLoad(ViewGroup rootView);
}
