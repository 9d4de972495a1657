package com.ralnoro.nhd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.helper.ChannelManager;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: a tap moves a channel between my channels and the other channels ("推荐", id 255,
 * stays). On leaving, a changed list is saved (ChannelManager, and setChannelList when logged
 * in) and event 104 reloads the news tabs.
 */
public class ChannelManagerActivity extends BaseTitleBarActivity {

    @BindView(R.id.ll_my_channel)
    LinearLayout llMyChannel;
    @BindView(R.id.ll_more_channel)
    LinearLayout llMoreChannel;

    /**
     * After loading, each channel is in exactly one of these two lists, matched by id.
     */
    private List<Channel> myChannels = new ArrayList<>();
    private List<Channel> moreChannels = new ArrayList<>();
    /**
     * Set by any move. Only then does onDestroy save the list and post event 104.
     */
    private boolean changed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_manager;
    }

    @Override
    protected void initView() {
        setTitleText("频道管理");
        ChannelManager.getInstance().loadMyChannels(ChannelApplyListener.of(this));
    }

    /**
     * My channels are loaded; the full list is loaded next to find the others.
     */
    final void applyChannels(List channels) {
        // My channels are carried inside the listener, so both lists are at hand when the full
        // list arrives.
        ChannelManager.getInstance().loadChannels(ChannelListPairListener.of(this, channels));
    }

    final void showChannelLabels(List mine, List all) {
        // This is a copy, so moves made here never change the list the loader passed in.
        myChannels = new ArrayList<Channel>(mine);
        moreChannels = new ArrayList<>();
        for (Object o : all) {
            Channel channel = (Channel) o;
            // Matching is by id, not equals. For example, mine {1,3} and all {1,2,3} leave more as
            // {2}.
            if (indexOf(myChannels, channel) < 0) {
                moreChannels.add(channel);
            }
        }
        renderLabels();
    }

    /**
     * Returns -1 when no channel in the list has the same id.
     */
    private int indexOf(List<Channel> channels, Channel channel) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).id == channel.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both containers are rebuilt from scratch after every change, so the labels always match the
     * lists.
     */
    private void renderLabels() {
        llMyChannel.removeAllViews();
        for (Channel channel : myChannels) {
            llMyChannel.addView(createLabel(channel, true));
        }
        llMoreChannel.removeAllViews();
        for (Channel channel : moreChannels) {
            llMoreChannel.addView(createLabel(channel, false));
        }
    }

    private TextView createLabel(final Channel channel, final boolean mine) {
        TextView label = new TextView(this);
        // This is 10dp in pixels; at density 3.0 it gives 30 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setTextSize(15);
        label.setText(channel.name);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mine is fixed when the label is made, but renderLabels rebuilds the labels after
                // each move, so it stays correct.
                moveChannel(channel, mine);
            }
        });
        return label;
    }

    private void moveChannel(Channel channel, boolean mine) {
        if (mine) {
            // Channel 255 cannot leave my channels; tapping it does nothing and does not mark a
            // change.
            if (channel.id == 255) {
                return;
            }
            // remove uses equals, but the label holds the very object that is in the list, so it
            // is found.
            myChannels.remove(channel);
            moreChannels.add(channel);
        } else {
            moreChannels.remove(channel);
            // Appended, so a newly picked channel goes last.
            myChannels.add(channel);
        }
        changed = true;
        renderLabels();
    }

    @Override
    protected void onDestroy() {
        // The list is always saved locally first. The server copy is updated only for a logged-in
        // user, and a failure there only shows a toast.
        if (changed) {
            ChannelManager.getInstance().saveMyChannels(myChannels);
            if (AppInitializer.checkLogin(false)) {
                ApiClient.getInstance().setChannelList(JsonUtils.toJson(myChannels), new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    }
                });
            }
            EventPoster.postWhat(104);
        }
        super.onDestroy();
    }
}
