// Stand-in for the Baidu map SDK's overlay hit-test callback (library not served).
package com.baidu.platform.comapi.map;

import android.os.Bundle;

public interface OverlayBundleProvider {
    Bundle getOverlayBundle(int x, int y, int level);
}
