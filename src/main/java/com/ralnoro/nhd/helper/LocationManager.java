/*
 * Wraps a Baidu LocationClient in a lazily created singleton that gets one location fix per
 * request. init builds the client, the listener and the options. startLocation stores a callback
 * and starts the client, and restartLocation does the same on a new client. Each update is stored
 * as lastLocation, logged, and reported to the stored callback as success or failure according to
 * its location type. After that, the listener is removed and the client is stopped.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.ui.AppApplication;

import java.util.List;

public class LocationManager {
    private static LocationManager instance;

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public LocationManager() {
    }

    /**
     * Null until init or restartLocation runs. startLocation uses it without a check, so one of
     * those two must run first.
     */
    public com.baidu.location.LocationClient locationClient = null;
    public com.baidu.location.BDLocationListener locationListener = null;

    public void init(Context context) {
        locationClient = new com.baidu.location.LocationClient(context);
        locationListener = new LocationListener();

        locationClient.registerLocationListener(locationListener);  //注册监听函数
        locationClient.setLocOption(buildLocationOption());
    }

    /**
     * A non-static inner class, so it can reach the manager's callback, client and lastLocation
     * fields.
     */
    public class LocationListener implements com.baidu.location.BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before the callback runs, so the callback can read the new fix through
            // getLastLocation.
            lastLocation = location;

            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Codes 61, 161 and 66 call onLocationSuccess; 167, 63, 62 and any other code call fail.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                locationCallback.onLocationSuccess();

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                locationCallback.onLocationSuccess();
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
                locationCallback.onLocationSuccess();
            } else if (location.getLocType() == BDLocation.TypeServerError) {// 服务端定位失败
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                locationCallback.fail();
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {// 网络异常
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
                locationCallback.fail();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {// 无法获取有效定位依据
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                locationCallback.fail();
            } else {
                // Any other location type is reported as failure, and no describe line is added to
                // the log.
                locationCallback.fail();
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            List<Poi> list = location.getPoiList();// POI数据
            // POIs are logged only when the list is present, each with its id, name and rank.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            // After the first update the listener is removed and the client stopped, so each start
            // yields at most one callback; startLocation registers the listener again.
            LogUtils.d(sb.toString());
            // 停止定位监听
            locationClient.unRegisterLocationListener(locationListener);
            // 停止定位
            locationClient.stop();
        }

    }

    /**
     * 构建定位参数
     */
    private com.baidu.location.LocationClientOption buildLocationOption() {
        com.baidu.location.LocationClientOption option = new com.baidu.location.LocationClientOption();
        // Asks for high-accuracy mode with bd09ll coordinates, plus the address, location
        // description and POI list that the listener logs.
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//坐标类型：百度经纬度坐标
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        return option;
    }

    /**
     * Set by each start or restart and called from the listener. A later request replaces it, so
     * only the most recent caller is notified.
     */
    private LocationCallback locationCallback;
    /**
     * Null until the first update arrives, and kept after the client stops.
     */
    private BDLocation lastLocation;

    /**
     * Reuses the client built by init and sets the options again on every start.
     */
    public void startLocation(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
        locationClient.unRegisterLocationListener(locationListener);  // registered once, whether or not an update removed it
        locationClient.registerLocationListener(locationListener);  //注册监听函数
        locationClient.setLocOption(buildLocationOption());
        locationClient.start();
    }

    public void restartLocation(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
        // Builds a new client and listener in place of the old ones, using the application context
        // instead of the one passed to init; the old client is stopped first.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // Unlike startLocation, this path needs no earlier call to init.
        locationClient = new com.baidu.location.LocationClient(AppApplication.getAppContext());
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);  //注册监听函数
        locationClient.setLocOption(buildLocationOption());
        locationClient.start();
    }

    /**
     * Neither method carries data; the fix is read through getLastLocation.
     */
    public interface LocationCallback {
        void onLocationSuccess();

        void fail();
    }

    /**
     * Returns the latest stored fix, even when the client has stopped or that fix was reported as
     * a failure.
     */
    public BDLocation getLastLocation() {
        return lastLocation;
    }
}
