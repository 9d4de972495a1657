package com.baidu.mapapi.search.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiSearchTest {
    @Test
    public void buildersKeepTheSearchTerms() {
        LatLng center = new LatLng(39.9, 116.4);
        PoiNearbySearchBuilder nearby = new PoiNearbySearchBuilder().setKeyword("cafe").setLocation(center)
                .setRadius(800).setSortType(PoiSortType.distance_from_near_to_far).setSortType(null).setPageNum(2);
        assertEquals(800, nearby.radius);
        assertEquals(PoiSortType.distance_from_near_to_far, nearby.sortType);
        assertSame(center, nearby.location);
        assertEquals(10, nearby.pageCapacity);

        LatLngBounds bounds = new LatLngBounds(new LatLng(40, 117), new LatLng(39, 116));
        PoiBoundsSearchBuilder inBounds = new PoiBoundsSearchBuilder().setBounds(bounds).setKeyword("bank").setPageCapacity(20);
        assertSame(bounds, inBounds.bounds);
        assertEquals(20, inBounds.pageCapacity);
        assertEquals(12.0f, inBounds.zoomLevel, 0);

        PoiCenterSearchBuilder inCity = new PoiCenterSearchBuilder().setCity("北京").setKeyword("hotel").setPageNum(1);
        assertEquals("北京", inCity.city);
        assertNull(inCity.center);
        PoiKeywordSearchBuilder keyword = new PoiKeywordSearchBuilder().setCity("上海").setKeyword("metro").setTag("交通");
        assertEquals("交通", keyword.tag);
        assertEquals(0, keyword.pageNum);
        assertEquals("B123", new PoiDetailRequestBuilder().setUid("B123").uid);
    }

    @Test
    public void creatorsReadResultsFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(25);
        parcel.writeInt(1);
        writePoi(parcel);
        parcel.setDataPosition(0);
        PoiResult result = (PoiResult) new PoiResultCreator().createFromParcel(parcel);
        assertEquals(25, result.totalPoiNum);
        assertEquals("Tiananmen", result.pois.get(0).name);
        assertEquals(116.397, result.pois.get(0).location.longitude, 0);

        parcel.setDataPosition(0);
        PoiIndoorResult indoor = (PoiIndoorResult) new PoiIndoorResultCreator().createFromParcel(parcel);
        assertEquals("北京", indoor.pois.get(0).city);

        parcel.setDataPosition(0);
        writePoi(parcel);
        parcel.writeString("010-1234");
        parcel.setDataPosition(0);
        PoiDetailResult detail = (PoiDetailResult) new PoiDetailResultCreator().createFromParcel(parcel);
        assertEquals("010-1234", detail.poi.phoneNumber);
        assertEquals(39.903, detail.poi.location.latitude, 0);
        assertEquals(3, new PoiResultCreator().newArray(3).length);
        parcel.recycle();
    }

    private static void writePoi(Parcel parcel) {
        parcel.writeString("uid1");
        parcel.writeString("Tiananmen");
        parcel.writeString("东长安街");
        parcel.writeString("北京");
        parcel.writeDouble(39.903);
        parcel.writeDouble(116.397);
    }
}
