/*
 * Parcelable creator that rebuilds a BaiduMapOptions through its Parcel constructor and allocates
 * BaiduMapOptions arrays of the requested length for Android's unmarshalling.
 */
package com.baidu.mapapi.map;

import android.os.Parcel;
import android.os.Parcelable;

final class BaiduMapOptionsCreator
  implements Parcelable.Creator<BaiduMapOptions>
{
  @Override
  public BaiduMapOptions createFromParcel(Parcel paramParcel)
  {
    return new BaiduMapOptions(paramParcel);
  }

  @Override
  public BaiduMapOptions[] newArray(int paramInt)
  {
    return new BaiduMapOptions[paramInt];
  }
}
