/*
 * Parcelable creator that rebuilds a MapStatus through its Parcel constructor and allocates
 * MapStatus arrays of the requested size.
 */
package com.baidu.mapapi.map;

import android.os.Parcel;
import android.os.Parcelable;

final class MapStatusCreator
  implements Parcelable.Creator<MapStatus>
{
  @Override
  public MapStatus createFromParcel(Parcel paramParcel)
  {
    return new MapStatus(paramParcel);
  }

  @Override
  public MapStatus[] newArray(int paramInt)
  {
    return new MapStatus[paramInt];
  }
}
