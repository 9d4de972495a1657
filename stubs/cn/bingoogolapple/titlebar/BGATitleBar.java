// Stand-in for BGATitleBar (library not served): a title bar row of three clickable TextViews (left,
// title, right) that report their clicks to the Delegate.
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BGATitleBar extends LinearLayout {

    private final TextView mLeftCtv;
    private final TextView mTitleCtv;
    private final TextView mRightCtv;
    private Delegate mDelegate;

    public BGATitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftCtv = addCtv("<", 0);
        mTitleCtv = addCtv("", 1);
        mRightCtv = addCtv("", 0);
        mRightCtv.setVisibility(View.GONE);
        mLeftCtv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickLeftCtv(); });
        mTitleCtv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickTitleCtv(); });
        mRightCtv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickRightCtv(); });
    }

    private TextView addCtv(String text, float weight) {
        TextView ctv = new TextView(getContext());
        ctv.setText(text);
        ctv.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        ctv.setPadding(padding, 0, padding, 0);
        addView(ctv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return ctv;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        mRightCtv.setVisibility(View.VISIBLE);
    }

    public void setRightDrawable(int resId) {
        mRightCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightCtv.setVisibility(View.VISIBLE);
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        /**
         * This stub never calls this method, since it has no second right view; BGATitleBar itself
         * has one.
         */
        void onClickRightSecondaryCtv();
    }
}
