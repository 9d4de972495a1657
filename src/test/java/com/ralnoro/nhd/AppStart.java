package com.ralnoro.nhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: runs the app in its host, Robolectric, the way a launcher starts it, prints what
 * the screen shows and saves a screenshot to target/start.png. Run with {@code mvn -B test -Dtest=AppStart};
 * add {@code -Dnhd.api.base=http://127.0.0.1:8800/} to point it at the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Bound before the activity is built, so its bindService calls find the service.
        Host.bindServices();
        System.out.println("application: " + context.getClass().getName());
        // The launcher intent from the manifest decides which activity starts.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Waits 8000 ms by default; -Dnhd.settle.ms overrides it.
        Host.settle(Long.getLong("nhd.settle.ms", 8000L));
        String pushFile = System.getProperty("nhd.push.file");  // -Dnhd.push.file=msg.json: Getui delivers that message
        if (pushFile != null) {
            // Remembered, so that only a dialog opened by the message is printed.
            Dialog before = ShadowDialog.getLatestDialog();
            PushManager.deliverMessage(Files.readAllBytes(Paths.get(pushFile)));
            // Lets work the message posted run before the longer settle.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Host.settle(3000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog.isShowing()) {
                print(dialog.getWindow().getDecorView(), "dialog: ");
            }
            // If the message started an activity, the rest runs on that screen.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (opened != null) {
                cls = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, opened).setup().get();
                Host.settle(Long.getLong("nhd.settle.ms", 8000L));
            }
        }
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Laid out at the bitmap's own size, 1080 x 1920, so the view fills the screenshot.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("nhd.screenshot", "target/start.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints visible views that have an id or text, two spaces deeper per level. A view that is
     * not visible is skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids not found in the resources throw a RuntimeException, so the number is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
