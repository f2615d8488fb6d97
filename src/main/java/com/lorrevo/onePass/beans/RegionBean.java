/*
 * Base of OnePassRegionBean, holding a geofence circle. The no-argument constructor lets Gson
 * create it from JSON and set the fields; the other builds a circle in code.
 */
package com.lorrevo.onePass.beans;

/** A circular region: its centre and radius in metres. */
public class RegionBean {
    private double latitude;
    private double longitude;
    private float radius;

    public RegionBean() {
    }

    public RegionBean(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
