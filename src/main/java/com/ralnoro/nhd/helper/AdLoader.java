/*
 * Builds the app's ad views for an activity. The banner is added to the caller's container and
 * reports each received ad to analytics. The splash ad has a fixed placement id, while its
 * listener and fetch timeout come from the caller. Both use the app id constant from
 * AdPlacementIds.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.ui.AppApplication;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 主要用于加载广告
 */
public class AdLoader {
    /**
     * 加载Banner广告
     *
     * @param activity 来自哪个页面
     * @param posId    广告ID
     * @param bannerContainer 广告的容器
     */
    public static BannerView createBannerAd(Activity activity, String posId, ViewGroup bannerContainer) {
        BannerView bv = new BannerView(activity, ADSize.BANNER, AdPlacementIds.AD_SECOND_APP_ID, posId);
        // Every banner built here gets the same automatic refresh interval of 30.
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtils.d("Banner onNoAD\uff0ceCode = %d, eMsg = %s" + error.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                LogUtils.d("ONBannerReceive");
                //统计Banner广告的加载数
                com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Banner_AD_Receiv_Count");
            }
        });
        // The banner is attached before it is returned, so callers must not add the returned view
        // to another parent; they get it back to control it later.
        bannerContainer.addView(bv);
        return bv;
    }

    /**
     * 加载开屏广告
     *
     * @param activity
     * @param adContainer  容器
     * @param fetchDelay   拉取广告的超时时长
     * @param splashADListener
     */
    public static SplashAD createSplashAd(Activity activity, ViewGroup adContainer, int fetchDelay,  SplashADListener splashADListener) {
        // The SDK constructor takes the listener before the fetch timeout, the reverse of this
        // method's parameter order.
        return new SplashAD(activity, adContainer, AdPlacementIds.AD_SECOND_APP_ID, AdPlacementIds.AD_SLOT_ID_4, splashADListener, fetchDelay);
    }

}
