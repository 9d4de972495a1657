// Stand-in for the Baidu map SDK's obfuscated tile class (library not served): what a tile provider returns.
package com.baidu.mapapi.map;

public class an {
}
