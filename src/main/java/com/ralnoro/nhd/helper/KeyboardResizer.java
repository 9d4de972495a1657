/*
 * Resizes an Activity's content view so it stays above the soft keyboard. A global-layout listener
 * records the first height of the content view, then compares the window's visible height with the
 * root view height on each layout. It sets the content height to the visible area when the
 * keyboard looks open, and back to the recorded height otherwise.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {

	/**
	 * The instance stays alive through the listener it registers. The Activity's content view must
	 * already be set.
	 */
	public static void assist(Activity activity) {
		new KeyboardResizer(activity);
	}

	private Activity activity;
	private View contentView;
	private boolean firstLayout = true;
	private int previousHeight;
	private int originalHeight;
	private FrameLayout.LayoutParams contentParams;
	private int statusBarHeight;

	private KeyboardResizer(Activity activity) {
		int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);

		this.activity = activity;
		FrameLayout content = activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (firstLayout) {
					originalHeight = contentView.getHeight();
					firstLayout = false;
				}
				resizeContent();
			}
		});

		this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private void resizeContent() {
		int usableHeight = computeUsableHeight();
		// previousHeight starts at 0, so the first layout always runs this branch; later layouts
		// run it only when the visible height changes.
		if (usableHeight != previousHeight) {
			//键盘弹出 or 键盘缩回
			int rootViewHeight = contentView.getRootView().getHeight();
			int heightDifference = rootViewHeight - usableHeight;
			//键盘高度
			if (heightDifference > (rootViewHeight / 4)) {
				//键盘弹出
				if (Build.VERSION.SDK_INT >= 19) {
					contentParams.height = rootViewHeight - heightDifference + statusBarHeight;
				} else {
					contentParams.height = rootViewHeight - heightDifference;
				}
			} else {
				//键盘缩回
				contentParams.height = originalHeight;
			}

			contentView.requestLayout();
			previousHeight = usableHeight;
		}
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		return (r.bottom - r.top);
	}
}
