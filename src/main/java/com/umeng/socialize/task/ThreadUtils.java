/*
 * Runs work off the main thread and posts callbacks back to it. execute either starts a new Thread
 * per runnable or, when usePoolExecutor is set, submits to one of two fixed pools. Task chains
 * these: its execute posts onPreExecute to the main looper, runs doInBackground on a worker, then
 * posts onPostExecute with the result. DialogTask shows its dialog in the first callback and
 * dismisses it in the last.
 */
package com.umeng.socialize.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.utils.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    public static boolean usePoolExecutor = false;
    private static Handler mainHandler;
    /**
     * Each pool keeps five threads; extra runnables wait in the pool's queue until a thread frees
     * up.
     */
    private static ExecutorService defaultExecutor = Executors.newFixedThreadPool(5);
    private static ExecutorService alternateExecutor = Executors.newFixedThreadPool(5);

    public static void runOnUiThread(Runnable runnable) {
        if (mainHandler == null) {
            // Bound to the main looper, so anything posted runs on the UI thread whatever thread
            // calls this.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void execute(Runnable runnable, boolean useAlternate) {
        // useAlternate matters only when pooling is on; otherwise each call starts a fresh thread.
        if (usePoolExecutor) {
            if(useAlternate){
                alternateExecutor.execute(runnable);
            } else {
                defaultExecutor.execute(runnable);
            }
        } else {
            new Thread(runnable).start();
        }
    }

    public static abstract class Task<Result> {

        protected Runnable backgroundRunnable;

        /**
         * Subclasses must implement this to perform their work in the background.
         */
        protected abstract Result doInBackground();

        /**
         * 后台任务开始之前在主线程调用
         */
        protected void onPreExecute() {

        }

        /**
         * 后台任务结束后在主线程调用
         *
         * @param result 最后返回的结果
         */
        protected void onPostExecute(Result result) {

        }

        public final Task<Result> execute() {
            backgroundRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread; the result is held in a final local so the posted
                    // callback can read it.
                    final Result result = doInBackground();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onPostExecute(result);
                        }
                    });
                }
            };

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPreExecute();
                }
            });

            // onPreExecute is only posted, not awaited, so doInBackground may begin before it
            // runs.
            ThreadUtils.execute(backgroundRunnable,false);
            return this;
        }
    }

    /**
     * Extends the raw Task type, which is why onPostExecute takes Object.
     */
    public static abstract class DialogTask<T> extends Task {

        Dialog dialog = null;

        public DialogTask(Context context) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // DialogUtils receives whatever dialog holds when each callback fires.
            DialogUtils.showDialog(dialog);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            DialogUtils.dismissDialog(dialog);
        }
    }
}
