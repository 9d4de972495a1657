package com.baidu.mapapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.map.GLMapEngine;
import com.baidu.platform.comapi.map.MapState;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application stands in for the app's own, so these tests run the map classes without the
 * app's start-up code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapWidgetsTest {
    /**
     * Three distinct points, because ArcOptions refuses a repeated one, as the second check shows.
     */
    private static final LatLng A = new LatLng(39.9, 116.4);
    private static final LatLng B = new LatLng(31.2, 121.5);
    private static final LatLng C = new LatLng(22.5, 114.1);
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void overlayOptionsFallBackToTheirDefaultsAndRefuseSamePoints() {
        // A width of 0 is not kept and the overlay falls back to 5.
        assertEquals(5, ((ArcOverlayData) new ArcOptions().setPoints(A, B, C).setWidth(0).toOverlay()).width);
        try {
            // A repeated point throws IllegalArgumentException on setPoints, so reaching the next
            // line fails the test.
            new ArcOptions().setPoints(A, A, C);
            throw new AssertionError("same points accepted");
        } catch (IllegalArgumentException expected) {
        }
        // A negative radius also falls back to 5.
        assertEquals(5, ((Dot) new DotOptions().setCenter(B).setRadius(-2).toOverlay()).radius);
    }

    @Test
    public void bitmapDescriptorsComeFromEverySource() throws Exception {
        // Set before any factory call. fromFile below finds pin.png by bare name in this context's
        // files directory.
        com.baidu.mapapi.a_2.context = context;
        // Sizes read from the image files' PNG headers.
        Bitmap star = BitmapDescriptorFactory.fromResource(android.R.drawable.btn_star_big_on).bitmap;
        assertEquals(30, star.getWidth());
        assertEquals(32, star.getHeight());
        Bitmap logo = BitmapDescriptorFactory.fromAsset("images/android-logo-mask.png").bitmap;
        assertEquals(512, logo.getWidth());
        assertEquals(128, logo.getHeight());
        assertEquals(7, BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)).bitmap.getWidth());
        // A null bitmap gives a null descriptor rather than an exception.
        assertNull(BitmapDescriptorFactory.fromBitmap(null));

        // A bare View draws nothing, so its minimum size of 40 x 20 is the size the drawn bitmap
        // must have.
        View view = new View(context);
        view.setMinimumWidth(40);
        view.setMinimumHeight(20);
        Bitmap drawn = BitmapDescriptorFactory.fromView(view).bitmap;
        assertEquals(40, drawn.getWidth());
        assertEquals(20, drawn.getHeight());

        File png = new File(context.getFilesDir(), "pin.png");
        // A blank 12 x 9 PNG written with ImageIO, so the expected size does not depend on a
        // resource.
        ImageIO.write(new BufferedImage(12, 9, BufferedImage.TYPE_INT_ARGB), "png", png);
        // fromPath takes the full path and fromFile only the name, yet both read the same file.
        assertEquals(9, BitmapDescriptorFactory.fromPath(png.getPath()).bitmap.getHeight());
        assertEquals(12, BitmapDescriptorFactory.fromFile("pin.png").bitmap.getWidth());
    }

    @Test
    public void pointQuadTreeFindsThePointsInABox() {
        PointQuadTree<PointQuadTree.PointItem> tree = new PointQuadTree<>(new BoundingBox(0, 100, 0, 100));
        // A 10 x 10 grid with x and y in 0, 10, ..., 90, which makes 100 points.
        for (int x = 0; x < 100; x += 10) {
            for (int y = 0; y < 100; y += 10) {
                tree.insert(item(x, y));
            }
        }
        // (150, 150) lies outside the tree's 0..100 bounds, and no query below returns it.
        tree.insert(item(150, 150));
        // x in {0,10,20,30} and y in {0,10,20}.
        assertEquals(12, tree.query(new BoundingBox(0, 35, 0, 25)).size());
        // All 100 grid points and not the outside one, even though this box covers (150, 150).
        assertEquals(100, tree.query(new BoundingBox(-1000, 1000, -1000, 1000)).size());
        assertTrue(tree.query(new BoundingBox(101, 200, 101, 200)).isEmpty());
    }

    private static PointQuadTree.PointItem item(int x, int y) {
        // getPoint has default access here, which is only legal if the base method is
        // package-private. That is why the test lives in com.baidu.mapapi.map.
        return new PointQuadTree.PointItem() {
            @Override
            Point getPoint() {
                return new Point(x, y);
            }
        };
    }

    @Test
    public void layoutParamsBuilderChecksItsMode() {
        // setX(100) and setY(50) come back as width and height. ALIGN_LEFT gives anchorX 0, and
        // TOP | BOTTOM together gives anchorY 1.
        MapViewLayoutParams params = new MapViewLayoutParams.Builder().setPoint(new Point(5, 6)).setX(100).setY(50)
                .setAlign(MapViewLayoutParams.ALIGN_LEFT, MapViewLayoutParams.ALIGN_TOP | MapViewLayoutParams.ALIGN_BOTTOM).build();
        assertEquals(MapViewLayoutParams.PositionMode.absoluteMode, params.mode);
        assertEquals(100, params.width);
        assertEquals(50, params.height);
        assertEquals(0, params.anchorX, 0);
        assertEquals(1, params.anchorY, 0);
        try {
            // mapMode with no position set is refused at build() with IllegalStateException.
            new MapViewLayoutParams.Builder().setMode(MapViewLayoutParams.PositionMode.mapMode).build();
            throw new AssertionError("map mode without position accepted");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void scaleBarFollowsTheZoomButtons() {
        GLMapEngine engine = new GLMapEngine();
        ScaleBarView bar = new ScaleBarView(context, engine);
        MapState state = engine.getController().getMapState();
        state.level = 15;
        state.metersPerPixel = 2.5;
        // The bar takes its text and padding from this state. The assertions read them at once,
        // with no settling.
        engine.getController().setMapState(state);
        // 200 m at 2.5 m/px is an 80 px bar.
        assertEquals(" 200米 ", bar.scaleText.getText().toString());
        assertEquals(40, bar.scaleLine.getPaddingLeft());

        // Each zoom-out click drops one level, 15 to 14, and asks for a 300 ms animation.
        bar.zoomOut.performClick();
        assertEquals(14, engine.getController().getMapState().level, 0);
        assertEquals(300, engine.getController().animationDuration);
        assertEquals(" 500米 ", bar.scaleTextShadow.getText().toString());
        assertEquals(100, bar.scaleLine.getPaddingRight());
        // Four more clicks take the level from 14 to 10.
        for (int i = 0; i < 4; i++) {
            bar.zoomOut.performClick();
        }
        assertEquals(" 10公里 ", bar.scaleText.getText().toString());
        // A zoom-in raises the level one step, from 10 to 11.
        bar.zoomIn.performClick();
        assertEquals(11, engine.getController().getMapState().level, 0);
        assertEquals(" 5公里 ", bar.scaleText.getText().toString());
    }

    @Test
    public void panelListenersResizeHideAndRestoreThePanel() {
        List<String> events = new ArrayList<>();
        View panelView = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(100, 80);
        AnimatedPanel panel = new AnimatedPanel(panelView, new AnimatedPanel.PanelCallback() {
            public boolean canDismiss(Object state) { return false; }
            public void onDismiss(View view, Object state) { events.add("dismiss " + state + " h=" + view.getLayoutParams().height); }
            public void onShow() {}
        }, "tip");

        ValueAnimator animator = ValueAnimator.ofInt(80, 0);
        // ofInt(80, 0) at fraction 0.5 is 40, the height the height animator writes into the
        // panel's params.
        animator.setCurrentFraction(0.5f);
        new PanelHeightAnimator(panel, params).onAnimationUpdate(animator);
        assertEquals(40, panelView.getLayoutParams().height);

        // A nonzero translation, so the restore can be seen to reset it to 0.
        panelView.setTranslationX(30);
        // onDismiss runs while the height is still 40 ("h=40"). Only after that are the
        // translation and the full height of 80 restored.
        new PanelRestoreListener(panel, params, 80).onAnimationEnd(animator);
        assertEquals("dismiss tip h=40", events.get(0));
        assertEquals(0, panelView.getTranslationX(), 0);
        assertEquals(80, panelView.getLayoutParams().height);

        new PanelHideListener(panel).onAnimationEnd(animator);
        assertEquals(View.GONE, panelView.getVisibility());

        PanelCallbackAdapter adapter = new PanelCallbackAdapter(new PanelController(new PanelController.Listener() {
            public void onDismiss() { events.add("controller dismiss"); }
            public void onShow() { events.add("controller show"); }
        }));
        // Here canDismiss is true with a null state, unlike the panel callback above, which always
        // says false.
        assertTrue(adapter.canDismiss(null));
        adapter.onShow();
        adapter.onDismiss(panelView, null);
        // The adapter's onDismiss reaches the controller listener as the third and last event.
        assertEquals("controller dismiss", events.get(2));
        assertEquals(3, events.size());
    }
}
