package com.ralnoro.nhd.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floats bitmaps from the start point to the end point on a curve with a random bend, fading as
 * they go. Each startDiverge(seed) adds one bitmap, taken from the provider with that seed.
 */
public class DivergeView extends View {

    public interface DivergeProvider {
        Bitmap getBitmap(Object seed);
    }

    private static final long DURATION = 2000;

    private static class Item {
        Bitmap bitmap;
        float controlX;
        long startTime;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();
    private DivergeProvider provider;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPoint(PointF startPoint) {
        // Stored by reference; moving this PointF later also moves items already in flight.
        this.startPoint = startPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeProvider provider) {
        this.provider = provider;
    }

    public void startDiverge(Object seed) {
        if (provider == null) {
            return;
        }
        Bitmap bitmap = provider.getBitmap(seed);
        if (bitmap == null) {
            return;
        }
        Item item = new Item();
        item.bitmap = bitmap;
        // Random x in [0, width - bitmap width); clamped to 0 when the bitmap is wider or the view
        // has no width yet.
        item.controlX = random.nextFloat() * Math.max(getWidth() - bitmap.getWidth(), 0);
        item.startTime = SystemClock.uptimeMillis();
        items.add(item);
        invalidate();
    }

    public void stop() {
        items.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            // Elapsed fraction of DURATION; 500 ms in gives 0.25.
            float t = (now - item.startTime) / (float) DURATION;
            if (t >= 1) {
                // Iterator removal avoids ConcurrentModificationException while dropping finished
                // items.
                it.remove();
                continue;
            }
            // Quadratic curve from start to end, bent towards the item's own control point.
            float u = 1 - t;
            float x = u * u * startPoint.x + 2 * u * t * item.controlX + t * t * endPoint.x;
            // With the control at the midpoint of start and end y, this reduces to straight-line
            // y: u * start + t * end.
            float y = u * u * startPoint.y + 2 * u * t * (startPoint.y + endPoint.y) / 2 + t * t * endPoint.y;
            // Fades from 255 to 0; at t 0.25 alpha is 191.
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(item.bitmap, x, y - item.bitmap.getHeight() * u, paint);
        }
        if (!items.isEmpty()) {
            // Redraws every frame while any item lives; an empty list ends the loop.
            postInvalidateOnAnimation();
        }
    }
}
