package com.ralnoro.nhd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Round countdown: an outline circle with a progress arc around its text. start() runs the
 * progress from 0 to 100 (COUNT) or 100 to 0 (COUNT_BACK) over timeMillis on the main looper,
 * reporting each step to the listener with its what.
 */
public class CircleTextProgressbar extends TextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int outLineColor = Color.BLACK;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private long timeMillis = 3000;
    private ProgressType progressType = ProgressType.COUNT;
    private int progress = 0;
    private int what;
    private OnProgressListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clears any duplicate pending post of this runnable, so at most one step chain runs.
            removeCallbacks(this);
            progress += progressType == ProgressType.COUNT ? 1 : -1;
            invalidate();
            if (listener != null) {
                listener.onProgress(what, progress);
            }
            // Stops at 0 or 100; the last report is 100 for COUNT, 0 for COUNT_BACK, and the start
            // value is never reported.
            if (progress > 0 && progress < 100) {
                // Delay per step is timeMillis / 100 in long division: 3000 gives 30 ms, under 100
                // gives 0.
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOutLineColor(int color) {
        this.outLineColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int px) {
        this.progressLineWidth = px;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressType(ProgressType type) {
        this.progressType = type;
        // Resets progress without cancelling a running chain; call start to restart.
        progress = type == ProgressType.COUNT ? 0 : 100;
        invalidate();
    }

    public void setOnProgressListener(int what, OnProgressListener listener) {
        this.what = what;
        this.listener = listener;
    }

    /**
     * Starts the countdown afresh from its first value.
     */
    public void start() {
        // Stopping first keeps two chains from running after repeated start calls.
        stop();
        progress = progressType == ProgressType.COUNT ? 0 : 100;
        invalidate();
        postDelayed(tick, timeMillis / 100);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Half-width inset keeps the centred stroke inside the view.
        float half = progressLineWidth / 2f;
        arcRect.set(half, half, size - half, size - half);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(outLineColor);
        canvas.drawOval(arcRect, paint);
        paint.setColor(progressColor);
        // -90 starts the arc at twelve o'clock; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        // Drawn last so the text sits on top of the circle.
        super.onDraw(canvas);
    }
}
