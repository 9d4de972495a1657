// Stand-in for GSYVideoPlayer's GSYPreViewManager (library not served): the seek-preview player
// manager; the stand-in has no preview player to release.
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {

    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }
}
