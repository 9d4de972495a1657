// Stand-in for youth Banner 1.x's OnBannerListener (library not served, obfuscated name): told the
// position of the banner image that was clicked.
package com.youth.banner.a;

public interface b_2 {
    void nd(int position);
}
