// Stand-in for the Baidu map SDK's MapPoi (library not served): only named as a type by the host.
package com.baidu.mapapi.map;

public class MapPoi {
}
