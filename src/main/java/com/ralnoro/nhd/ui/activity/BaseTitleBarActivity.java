/*
 * Base for screens with a title bar. onCreate inflates the subclass layout, binds views, paints
 * the system bars black, records the activity on the shared ActivityStack and then calls initView.
 * Later lifecycle callbacks register with the event poster on start and report resume and pause to
 * analytics. Pause also hides the keyboard, and destroy unregisters and removes the activity from
 * the stack. Back presses, including the title bar's left button, finish with a slide transition.
 */
package com.ralnoro.nhd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.callback.Marker;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityStack;
import com.ralnoro.nhd.helper.EventPoster;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseTitleBarActivity extends SupportActivity implements Marker {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks up views in it.
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		ImmersionBar.with(this)
				.statusBarColor(android.R.color.black)
				.navigationBarColor(android.R.color.black)
				.barColor(android.R.color.black)
				.keyboardEnable(true)
				.init();
		ActivityStack.getInstance().pushActivity(this);
		// initView runs last, so subclasses already see bound fields and the configured bars.
		initView();
	}

	/**
	 * Delivered on the main thread; this base version only logs, and subclasses may override it to
	 * react to PostEvent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PostEvent event) {
		LogUtils.d("onMessageEvent");
	}

	@Override
	public void onStart() {
		super.onStart();
		EventPoster.register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);			// 友盟：记录Activity的页面
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		KeyboardUtils.hideSoftInput(this);
	}

	/**
	 * 页面初始化
	 */
	protected abstract void initView();

	/**
	 * onCreate加载的布局
	 *
	 * @return 布局文件ID
	 */
	protected abstract int getLayoutId();

	protected void setTitleText(String value) {
		// A null title reaches initTitleBar as null, which leaves the title from the layout
		// unchanged.
		initTitleBar(value != null ? new SpannableStringBuilder(value) : null);
	}

	protected void initTitleBar(SpannableStringBuilder value) {
		BGATitleBar titleBar = findViewById(R.id.bga_titlebar);
		// Layouts without a bga_titlebar view are skipped silently; TextUtils.isEmpty treats both
		// null and empty text as nothing to set.
		if (titleBar != null) {
			if (!TextUtils.isEmpty(value))
				titleBar.setTitleText(value);
			titleBar.setDelegate(new BGATitleBar.Delegate() {
				@Override
				public void onClickLeftCtv() {
					// The left button acts as back, finishing with the slide transition in onBackPressedSupport().
					onBackPressedSupport();
				}

				@Override
				public void onClickTitleCtv() {

				}

				@Override
				public void onClickRightCtv() {

				}

				@Override
				public void onClickRightSecondaryCtv() {

				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventPoster.unregister(this);
		// Any exception from removing the activity from the stack or from System.gc is swallowed
		// and does not leave onDestroy.
		try {
			ActivityStack.getInstance().finishActivity(this);
			System.gc();
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressedSupport() {
		super.onBackPressedSupport();
		// The library's back handling runs first, then the activity finishes with the in-from-left
		// and out-to-right animations.
		ActivityNavigator.finishWithTransition(this, R.anim.in_from_left, R.anim.out_to_right);
	}
}
