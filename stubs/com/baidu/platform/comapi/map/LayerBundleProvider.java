// Stand-in for the Baidu map SDK's layer hit-test callback (library not served).
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.os.Bundle;

public interface LayerBundleProvider {
    Bundle getLayerBundle(int x, int y, int level, Context context);
}
