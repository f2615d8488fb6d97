/*
 * Keeps a shared, process-wide record of the device location. The first getInstance call builds
 * the object, and its constructor runs getLocation at once. getLocation registers this object for
 * GPS updates, or for network updates only when GPS is off, and seeds loc with the most accurate
 * last-known fix. onLocationChanged then replaces loc with each new update, getLatitude and
 * getLongitude read it, and stopListener unregisters. Although the class extends Service, it is
 * constructed directly, and onBind returns null.
 */
package com.lorrevo.onePass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public  class LocationTrack extends Service implements LocationListener
{

    private final Context mContext;
    /**
     * These three flags are written only by getLocation and reflect provider state at that moment;
     * the empty provider callbacks below never refresh them.
     */
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;
    /**
     * Holds the latest fix, written by getLocation and onLocationChanged and read by the
     * coordinate getters; it stays null until one of those supplies a value.
     */
    Location loc;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    /**
     * 1000 * 60 * 1 = 60000 ms, so updates arrive at most about once a minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
     protected LocationManager locationManager;

    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile LocationTrack instance;

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static LocationTrack getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationTrack.class) {
                if (instance == null) {
                    instance = new LocationTrack(context);
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so direct construction produces extra listeners that sit outside
     * the singleton.
     */
    public LocationTrack(Context mContext) {
        this.mContext = mContext;
        getLocation();
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    //Get last known location
    @SuppressLint("MissingPermission")
    public Location getLoactionData() {
        if ( ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)  != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)  != PackageManager.PERMISSION_GRANTED) {
            Log.i("TrackLocationWorker","premission "  );
            // Without either location permission, this returns a new Location whose latitude and
            // longitude are 0, not null.
            return  new Location("location");
        } else {
            Location last =null;
             if(locationManager != null) {
                 // getProviders(true) lists only enabled providers.
                 List<String> providerList = locationManager.getProviders(true);

                 for (String provider : providerList) {
                     @SuppressLint("MissingPermission")
                     final Location location = locationManager.getLastKnownLocation(provider);
                     // Smaller getAccuracy means a tighter radius. For example, GPS at 25 m
                     // followed by network at 12 m keeps network. While last is null, any value
                     // replaces it, including null.
                     if (last == null || (location != null && location.getAccuracy() < last.getAccuracy())) {
                         last = location;
                     }

                     Log.i("TrackLocationWorker", "location list item   " + location);
                 }

             }
            Log.i("TrackLocationWorker","new location   " + loc );

            // Returns null when locationManager is unset, when no provider is enabled, or when no
            // provider has a cached fix.
            return last;
        }
    }

    public IBinder onBind(Intent arg0) {
        return null;
    }

    //Get location at first time
    public Location getLocation() {

        try
        {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            checkGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            checkNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            //check if GPS provider is enabled or not
            if (checkGPS || checkNetwork)
            {
                // This is set before any permission check, so it reports only whether a provider
                // is enabled, not whether a fix can actually be obtained.
                this.canGetLocation = true;
                if ( checkGPS )
                {

                    if ( ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ){
                        // without permission the request below throws and is caught
                    }
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    // Seeds loc from the best cached fix across all enabled providers, not only
                    // GPS.
                    loc = getLoactionData();
                }
                //if network provider enabled, only run when gps is disable
                if ( checkNetwork && !checkGPS)
                {
                    if ( ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)  != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // without permission the request below throws and is caught
                    }
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,MIN_TIME_BW_UPDATES,MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    loc = getLoactionData();
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is swallowed here, so the method returns whatever loc already held,
            // possibly null.
            e.printStackTrace();
        }
        Log.i( "TrackLocationWorker"," return location    " + loc );

        return loc;
    }

    //Get latitude
    public double getLatitude(){
        // A missing fix yields 0.0, which cannot be told apart from a real fix at coordinate 0.
        if (loc != null){
            return loc.getLatitude();
        }
        return 0.0;
    }

    //Get longitude
    public double getLongitude(){
        if (loc != null){
            return loc.getLongitude();
        }
        return 0.0;
    }

    //Called by the location manager with each new location update
    @Override
    public void onLocationChanged(Location location) {
        Log.i("TrackLocationWorker","onLocationChanged   " + location );
        // Each update replaces loc regardless of its accuracy, unlike the accuracy comparison in
        // getLoactionData.
        loc = location;
    }

    //Call this func with object to stop using gps in your application
    public void stopListener() {
        if (locationManager != null) {
            // removeUpdates runs only while a location permission is still granted; otherwise the
            // listener stays registered.
            if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.removeUpdates(LocationTrack.this);
            }
        }
    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

}
