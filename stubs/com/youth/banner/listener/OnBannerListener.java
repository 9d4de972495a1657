// Stand-in for youth Banner 1.x's OnBannerListener (library not served): told the
// position of the banner image that was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
