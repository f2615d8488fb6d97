/*
 * Stores itself as the shared application instance, owns the EventBus used across the app, and
 * sets up storage, fonts and AppInitializer on creation. It also acts as a location listener.
 * startLocationUpdates subscribes it to the best enabled provider, and each fix is stored and
 * announced on the bus as two events. stopLocationUpdates unsubscribes it.
 */
package telvovex.parknshopapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.maps.model.LatLng;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import telvovex.parknshopapp.EventUpdate.LocationManagerUpdateEvent;
import telvovex.parknshopapp.Rest.event.LocationEvent;
import telvovex.parknshopapp.Utils.AppInitializer;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends MultiDexApplication implements LocationListener {
    private static MyApplication instance;
    public EventBus eventBus;
    private LocationManager locationManager;
    private double latitude;
    private double longitude;
    /**
     * onCreate stores the running application in instance, so calls made after startup return that
     * object.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        io.a.a.a.c_2.a(this, new com.b.a.a_2());

        instance = this;
        // instance and eventBus are set before the remaining startup steps, so both are already
        // usable while those steps run.
        eventBus = new EventBus();

        // Hawk 2.0.1 reads lists through a TypeToken of a type variable, which the project's
        // Gson 2.11 refuses unless this switch is on.
        System.setProperty("gson.allowCapturingTypeVariables", "true");
        Hawk.init(this).build();

        // Any failure to configure the default font is swallowed, so startup still reaches
        // AppInitializer.
        try {

            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("gotham-rounded-book.otf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            );
        } catch (Exception ex) {
        }
        AppInitializer.init(getApplicationContext(), null);
    }

    /**
     * Does nothing while eventBus is null, or when the subscriber is already registered.
     */
    public void registerSubscriber(Object subscriber) {
        if (this.eventBus != null && !this.eventBus.isRegistered(subscriber)) {
            this.eventBus.register(subscriber);
        }
    }

    /**
     * Unlike registerSubscriber it reads eventBus without a null check, so it must run only after
     * onCreate.
     */
    public void unregisterSubscriber(Object subscriber) {
        if (this.eventBus.isRegistered(subscriber)) {
            this.eventBus.unregister(subscriber);
        }
    }

    /**
     * The LocationManager is fetched once and reused. getBestProvider with true considers only
     * enabled providers, and when none is enabled no updates are requested. Intervals of 0 ms and
     * 0 m ask for every fix the provider delivers. Callbacks arrive on the Looper of the calling
     * thread, which must have one.
     */
    public void startLocationUpdates(Context con) {
        checkLocationPermission();
        if (locationManager == null) {
            locationManager =
                    (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider != null) {
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    /**
     * Removes this listener only if an earlier start created the LocationManager.
     */
    public void stopLocationUpdates(Context con) {
        checkLocationPermission();
        if(locationManager != null)
            locationManager.removeUpdates(this);
    }

    /**
     * Stores the fix, then posts a LocationManagerUpdateEvent with no data and a LocationEvent
     * carrying the coordinates as a LatLng. The second is posted through getInstance, which is
     * this object after onCreate.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        eventBus.post(
                new LocationManagerUpdateEvent());
        LocationEvent locationEvent = new LocationEvent();
        locationEvent.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        MyApplication.getInstance().eventBus.post(locationEvent);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) &&
                    (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED )) {
                // nothing is done when neither location permission is granted
            }
        }
    }
}
