// Stand-in for the Baidu map SDK's native map engine (library not served): keeps the last call's arguments.
package com.baidu.mapapi.map;

public class MapEngine {
    int[] lastCall;

    void invoke(int arg1, int arg2, int arg3) {
        lastCall = new int[] {arg1, arg2, arg3};
    }
}
