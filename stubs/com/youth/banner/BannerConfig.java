// Stand-in for youth Banner 1.x's BannerConfig (library not served): the banner style and
// indicator gravity values a Banner is given.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
