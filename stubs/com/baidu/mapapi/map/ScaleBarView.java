// Stand-in for the Baidu map SDK's scale bar with zoom buttons (library not served): a plain
// LinearLayout holding the scale line, its text and shadow text, and zoom buttons wired to the
// project's listeners; ScaleBarUpdater follows the map's state changes.
// scaleLengths: for zoom levels 0..22, the largest 1-2-5 length (metres) under 100 px at the equator.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.map.GLMapEngine;

import java.util.Arrays;
import java.util.List;

public class ScaleBarView extends LinearLayout {
    static final List<Integer> scaleLengths = Arrays.asList(10000000, 5000000, 2000000, 1000000, 500000,
            200000, 200000, 100000, 50000, 20000, 10000, 5000, 2000, 1000, 500, 200, 200, 100, 50, 20, 10, 5, 2);
    final GLMapEngine mapControl;
    final View scaleLine;
    final TextView scaleText;
    final TextView scaleTextShadow;
    final Button zoomIn;
    final Button zoomOut;
    float lastScale = -1;

    public ScaleBarView(Context context, GLMapEngine mapControl) {
        super(context);
        this.mapControl = mapControl;
        scaleLine = new View(context);
        scaleText = new TextView(context);
        scaleTextShadow = new TextView(context);
        zoomIn = new Button(context);
        zoomOut = new Button(context);
        zoomIn.setOnClickListener(new ZoomInClickListener(this));
        zoomOut.setOnClickListener(new ZoomOutClickListener(this));
        addView(scaleLine);
        addView(scaleText);
        addView(scaleTextShadow);
        addView(zoomIn);
        addView(zoomOut);
        mapControl.getController().addMapStateListener(new ScaleBarUpdater(this));
    }

    void updateLayout() {
    }
}
