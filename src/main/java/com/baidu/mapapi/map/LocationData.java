/*
 * Holds one location fix as fixed values: position, speed, direction, accuracy and satellite
 * count. The nested Builder collects these values through chained setters and passes them to the
 * constructor when build is called. Any value never set keeps the Java default of zero.
 */
package com.baidu.mapapi.map;

public class LocationData {

    public final double latitude;

    public final double longitude;

    public final float speed;

    public final float accuracy;

    public final float direction;

    public final int satellitesNum;

    /**
     * Package-private, so code outside this package creates instances only through Builder; note
     * that direction comes before accuracy here.
     */
    LocationData(double latitude, double longitude, float speed, float direction, float accuracy, int numSatellites) {
        this.latitude    = latitude;
        this.longitude   = longitude;
        this.speed       = speed;
        this.direction   = direction;
        this.accuracy    = accuracy;
        this.satellitesNum = numSatellites;
    }

    /**
     * This class provides programmers incorporating location data into Map Library
     */
    public static class Builder {

        private double latitude;

        private double longitude;

        private float speed;

        private float direction;

        private float accuracy;

        private int satellitesNum;

        public Builder() {
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can be
         * changed and built again.
         */
        public LocationData build() {
            return new LocationData(latitude, longitude, speed, direction, accuracy, satellitesNum);
        }

        /**
         * Every setter returns this builder so calls can be chained.
         */
        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setDirection(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setSatellitesNum(int numSatellites) {
            this.satellitesNum = numSatellites;
            return this;
        }
    }

}
