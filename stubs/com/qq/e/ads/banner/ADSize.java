// Stand-in for GDT (Tencent ads) banner ADSize (library not served).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
