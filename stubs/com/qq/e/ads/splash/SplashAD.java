// Stand-in for GDT (Tencent ads) SplashAD (library not served; no ad service): the fetch the
// constructor starts finds no ad and tells the listener's onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener, int fetchDelay) {
        // Answers inside the constructor; the real fetch answers later.
        listener.onNoAD(new AdError("no ad"));
    }
}
