// Stand-in for GDT (Tencent ads) SplashADListener (library not served): the one callback the stand-in SplashAD gives.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onNoAD(AdError error);
}
