// Stand-in for the Baidu map SDK's animated panel (library not served): holds the panel view, its
// callback and state; hideComplete() hides the view.
package com.baidu.mapapi.map;

import android.view.View;

public class AnimatedPanel {
    View panelView;
    PanelCallback callback;
    Object panelState;

    public AnimatedPanel(View panelView, PanelCallback callback, Object panelState) {
        this.panelView = panelView;
        this.callback = callback;
        this.panelState = panelState;
    }

    void hideComplete() {
        panelView.setVisibility(View.GONE);
    }

    public interface PanelCallback {
        boolean canDismiss(Object state);

        void onDismiss(View view, Object state);

        void onShow();
    }
}
