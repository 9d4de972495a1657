package com.baidu.mapapi.search.poi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PoiSearchTest {
    @Test
    public void aNullSortTypeKeepsTheOneSetBefore() {
        // A null sort type is ignored and leaves distance_from_near_to_far in place.
        PoiNearbySearchBuilder nearby = new PoiNearbySearchBuilder()
                .setSortType(PoiSortType.distance_from_near_to_far).setSortType(null);
        assertEquals(PoiSortType.distance_from_near_to_far, nearby.sortType);
    }
}
