// Stand-in for Fragmentation's SupportFragment (library not served): a support Fragment that calls
// its lazy-init hook onLazyInitView(Bundle) once per view, the first time it is created and visible to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private boolean activityCreated;
    private Bundle savedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        savedState = savedInstanceState;
        dispatchLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view built again (pager page re-attached) gets its lazy init again.
        activityCreated = false;
        lazyInitDone = false;
    }

    private void dispatchLazyInit() {
        // Showing a hidden fragment never starts lazy init here, unlike Fragmentation.
        if (!lazyInitDone && activityCreated && getUserVisibleHint() && !isHidden()) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }
}
