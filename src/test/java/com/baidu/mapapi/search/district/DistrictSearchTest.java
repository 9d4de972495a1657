package com.baidu.mapapi.search.district;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistrictSearchTest {
    @Test
    public void builderAndCreatorCarryTheDistrict() {
        DistrictSearchBuilder builder = new DistrictSearchBuilder().setCity("北京市").setKeyword("海淀区");
        assertEquals("北京市", builder.city);
        assertEquals("海淀区", builder.keyword);

        Parcel parcel = Parcel.obtain();
        parcel.writeString("北京市");
        parcel.writeInt(131);
        parcel.writeDouble(39.9);
        parcel.writeDouble(116.4);
        parcel.setDataPosition(0);
        DistrictResult result = (DistrictResult) new DistrictResultCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("北京市", result.cityName);
        assertEquals(131, result.cityCode);
        assertEquals(116.4, result.center.longitude, 0);
        assertEquals(2, new DistrictResultCreator().newArray(2).length);
    }
}
