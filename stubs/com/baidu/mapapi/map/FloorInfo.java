// Stand-in for the Baidu map SDK's indoor floor info (library not served): a building and its floors.
package com.baidu.mapapi.map;

import java.util.List;

public class FloorInfo {
    public final String buildingId;
    private final List<String> floors;

    public FloorInfo(String buildingId, List<String> floors) {
        this.buildingId = buildingId;
        this.floors = floors;
    }

    public List<String> getFloors() {
        return floors;
    }

    public enum SwitchResult {
        FLOOR_INFO_ERROR, FOCUSED_ID_ERROR, FLOOR_OVERLFLOW, SWITCH_OK, SWITCH_ERROR
    }
}
