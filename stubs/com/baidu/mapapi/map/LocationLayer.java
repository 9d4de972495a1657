// Stand-in for the Baidu map SDK's LocationLayer (library not served): only named as a type by the host.
package com.baidu.mapapi.map;

public class LocationLayer {
}
