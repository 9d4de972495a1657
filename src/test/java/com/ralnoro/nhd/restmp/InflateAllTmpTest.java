package com.ralnoro.nhd.restmp;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InflateAllTmpTest {
    @Test
    public void inflateAll() throws Exception {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.ralnoro.nhd.R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx);
        StringBuilder fails = new StringBuilder();
        int ok = 0, skipped = 0;
        for (Field f : com.ralnoro.nhd.R.layout.class.getFields()) {
            File file = new File("/work/main/src/main/res/layout/" + f.getName() + ".xml");
            if (!file.exists()) continue;
            String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            if (xml.matches("(?s).*<(com\\.ralnoro|cn\\.|com\\.flyco|com\\.youth).*")) { skipped++; continue; }
            try { inf.inflate(f.getInt(null), new android.widget.FrameLayout(ctx), false); ok++; }
            catch (Throwable t) { fails.append(f.getName()).append(": ").append(t).append(" / ").append(t.getCause()).append('\n'); }
        }
        for (Field f : com.ralnoro.nhd.R.drawable.class.getFields()) {
            if (!new File("/work/main/src/main/res/drawable/" + f.getName() + ".xml").exists() && !new File("/work/main/src/main/res/drawable/" + f.getName() + ".png").exists()) continue;
            try { ctx.getResources().getDrawable(f.getInt(null), ctx.getTheme()); } catch (Throwable t) { fails.append("drawable ").append(f.getName()).append(": ").append(t).append('\n'); }
        }
        for (Field f : com.ralnoro.nhd.R.anim.class.getFields()) {
            if (!new File("/work/main/src/main/res/anim/" + f.getName() + ".xml").exists()) continue;
            try { android.view.animation.AnimationUtils.loadAnimation(ctx, f.getInt(null)); } catch (Throwable t) { fails.append("anim ").append(f.getName()).append(": ").append(t).append('\n'); }
        }
        System.out.println("INFLATED " + ok + " skipped " + skipped + "\n" + fails);
        if (fails.length() > 0) throw new AssertionError(fails.toString());
    }
}
