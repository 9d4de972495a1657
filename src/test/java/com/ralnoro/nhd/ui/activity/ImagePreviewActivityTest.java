package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnoro.nhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void showsAPageLoadingEachPictureItIsHanded() throws ReflectiveOperationException {
        // imagePath is a comma-separated list; two URLs give two pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("imagePath", "http://127.0.0.1:8800/a.png,http://127.0.0.1:8800/b.png");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.pager);
        assertFalse(preview.isFinishing());
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages are laid out as children, so each can be checked.
        assertEquals(2, pager.getChildCount());
        java.util.Set<Object> loading = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            assertEquals(ImageView.ScaleType.FIT_CENTER, page.getScaleType());
            // The URL each ImageView is loading is read from its tag's private "model" field. A
            // set is used because child order need not follow page order.
            java.lang.reflect.Field model = page.getTag().getClass().getDeclaredField("model");
            model.setAccessible(true);
            loading.add(model.get(page.getTag()));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("http://127.0.0.1:8800/a.png", "http://127.0.0.1:8800/b.png")), loading);
    }

    @Test
    public void withNoPicturesShowsThePlaceholderPages() {
        // With no imagePath extra, only an index, the adapter falls back to three placeholder
        // pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("index", "0");
        ViewPager pager = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
