/*
 * Runs a short burst animation in which a DivergeView emits randomly chosen bitmaps along a line
 * from its bottom-left to its top-left corner while an ImageView is shown. init loads the frame
 * bitmaps once and binds the views. start sets the burst count and sends message 1 to AnimHandler,
 * which loops through scheduleRandomPick and pickRandom. AnimHandler and FadeOutListener read and
 * write the package-private fields and views directly, so these fields are state shared by the
 * three classes.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.DivergeView;

import java.util.ArrayList;
import java.util.Random;

public class DivergeController {
    /**
     * Static, so the bitmaps are decoded only by the first init and shared by every controller; a
     * list index is the seed passed to startDiverge.
     */
    private final static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    private static DivergeController instance=null;
    public DivergeController(){
    }

    /**
     * Replaces the stored instance on each call. init returns this stored instance rather than
     * this, so the two match only when init is called on the object returned here.
     */
    public static DivergeController getInstance() {
        instance=new DivergeController();
        return instance;
    }
    Context mContext;

    DivergeView divergeView = null;
    ImageView imageView = null;
    int level = 0;
    /**
     * Bursts left in the current run: start may raise it, AnimHandler counts it down, and
     * startOutAnimation sets it back to 6.
     */
    int remaining = 6;
    private int frameCount = 0;
    /**
     * True while a fade-out is queued or playing; set by AnimHandler and show, cleared by
     * FadeOutListener.
     */
    boolean hiding=false;

    /**
     * AnimHandler uses the no-argument Handler constructor, so it binds to the looper of the
     * thread that constructs the controller.
     */
    Handler mHandler = new AnimHandler(this);


    public DivergeController init(Context context, DivergeView divergeView, ImageView imageView, int level) {
        // Picks are uniform over the 12 indexes, so a drawable added several times is chosen more
        // often. For example, tudi_5 fills 3 of the 12 slots and comes up about a quarter of the
        // time.
        if (frameBitmaps.size() <= 0) {
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_5, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_8, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_8, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_8, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_8, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tudi_10, null)).getBitmap());
            frameBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.tributary_jumpy_tusun_10, null)).getBitmap());
        }
        this.mContext = context;
        this.divergeView = divergeView;
        // Posted so that it runs after the view is measured; before layout, getMeasuredHeight
        // would be 0 and the start point would sit at the top.
        this.divergeView.post(new Runnable() {
            @Override
            public void run() {
                DivergeController.this.divergeView.setStartPoint(new PointF(0, DivergeController.this.divergeView.getMeasuredHeight()));
                DivergeController.this.divergeView.setEndPoint(new PointF(0, 0));
                DivergeController.this.divergeView.setDivergeViewProvider(new DivergeImageProvider());
            }
        });
        this.imageView = imageView;
        this.level = level;
        return instance;
    }

    public void start() {
        if (this.divergeView != null) {
            if (frameBitmaps.size() > 0) {
                // Becomes the exclusive upper bound for nextInt in pickRandom: with 12 bitmaps,
                // frameCount is 12, so indexes 0 to 11 can be picked.
                frameCount = frameBitmaps.size();
            }
            // Adds one burst per full ten levels: level 25 turns the default 6 into 8.
            if (this.level > 10) {
                remaining += (level / 10);
            }
            mHandler.sendEmptyMessage(1);
        }
    }
    public boolean isShowing(){
        // isShown is true only when the view and all its ancestors are visible.
        return imageView!=null?imageView.isShown():false;
    }
    /**
     * Passing true keeps AnimHandler from queuing the fade-out at the end of a run.
     */
    public void show(boolean hiding){
        this.hiding=hiding;
        this.imageView.setVisibility(View.VISIBLE);
    }

    final void scheduleRandomPick() {
        // Posted to the main looper so startDiverge runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(RandomPickRunnable.of(this));
    }

    final void pickRandom() {
        // nextInt throws when frameCount is 0, so start must have run with a non-empty bitmap list
        // first.
        this.divergeView.startDiverge(new Random().nextInt(frameCount));
    }


    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Only pending message 1 is removed; a fade-out already posted by AnimHandler still runs.
        mHandler.removeMessages(1);
        if (this.divergeView != null && this.imageView != null) {
            this.divergeView.stop();
            this.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a seed back into a bitmap; the seed must be an Integer index below the list size, as
     * pickRandom produces.
     */
    class DivergeImageProvider implements DivergeView.DivergeProvider {

        @Override
        public Bitmap getBitmap(Object seed) {
            if (frameBitmaps == null) {
                return null;
            }
            return frameBitmaps.get((Integer) seed);
        }
    }

}
