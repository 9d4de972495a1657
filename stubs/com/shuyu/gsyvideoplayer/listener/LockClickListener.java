// Stand-in for GSYVideoPlayer's LockClickListener (library not served): told when the full-screen
// lock is switched; the stand-in player has no lock button, so it is only kept.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
