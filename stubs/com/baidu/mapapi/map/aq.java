// Stand-in for the Baidu map SDK's obfuscated tile-provider interface (library not served).
package com.baidu.mapapi.map;

public interface aq {
}
