/*
 * Base for the app's fragments. It registers each one with EventPoster in onStart and unregisters
 * it in onDestroy. PostEvent arrives on the main thread, and the base handler only logs it, so
 * subclasses override onMessageEvent to act.
 */
package com.ralnoro.nhd.ui.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.callback.Marker;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.helper.EventPoster;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends SupportFragment implements Marker {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        LogUtils.d("onMessageEvent");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, while unregistering happens only in onDestroy.
        EventPoster.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPoster.unregister(this);
    }
}
