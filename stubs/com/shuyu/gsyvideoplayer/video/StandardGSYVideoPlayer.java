// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): the standard player
// (see video.base.GSYVideoPlayer for what the stand-in does); the start button shows GSY's
// play/pause images by state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // 0 means no layout; the real player inflates its standard one.
        return 0;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            int id = getResources().getIdentifier(mCurrentState == CURRENT_STATE_PLAYING
                    ? "video_click_pause_selector" : "video_click_play_selector", "drawable", getContext().getPackageName());
            if (id != 0) {
                ((ImageView) mStartButton).setImageResource(id);
            }
        }
    }
}
