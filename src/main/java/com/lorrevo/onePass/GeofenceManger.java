/*
 * Turns a JSON array of main regions, each with nested sub-regions, into circular Play Services
 * geofences that fire on enter and exit, and registers them through one GeofencingClient.
 * Coordinates are checked against latitude and longitude ranges before any geofence is built.
 * Registration stops early if nothing is valid or neither location permission is held. Otherwise
 * existing geofences with the same ids are removed, and the new set is added with a broadcast
 * PendingIntent that carries the caller's action string to GeofenceBroadcastReceiver.
 */
package com.lorrevo.onePass;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevo.onePass.beans.OnePassMainRegionBean;
import com.lorrevo.onePass.beans.OnePassRegionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GeofenceManger {

    GeofencingClient geofencingClient;
    Context context;

    public GeofenceManger(Context context) {
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    /**
     * Both bounds are inclusive, so lat 90 and lon -180 pass while lat 90.0001 fails.
     */
    public static boolean isValidLocation(double lat, double lon){
        return isValidLatitude(lat) && isValidLongitude(lon);
    }

    public static boolean isValidLatitude(double latitude) {
        return latitude >= -90 && latitude <= 90;
    }

    public static boolean isValidLongitude(double longitude) {
        return longitude >= -180 && longitude <= 180;
    }

    //初始化Geofence
    public void startGeofence(String regionBeansList, String action) {
        Log.i("", "startGeofence add geofenceList action:" + action);

        List<OnePassMainRegionBean> mainRegionBeanArraylist = new ArrayList<>();
        Gson gson = new Gson();
        //获取主围栏列表
        Type mainRegionType = new TypeToken<ArrayList<OnePassMainRegionBean>>() {
        }.getType();
        // Gson fills the beans by reflection from the JSON array, using the generic list type
        // captured by the TypeToken.
        ArrayList<OnePassMainRegionBean> mainRegions = gson.fromJson(regionBeansList, mainRegionType);
        mainRegionBeanArraylist.addAll(mainRegions);

        ArrayList<Geofence> geofenceList = new ArrayList<>();
        //创建主、次围栏
        for (OnePassMainRegionBean mainRegion : mainRegionBeanArraylist) {
            //主围栏无效时，其次围栏也跳过
            if (!isValidLocation(mainRegion.getLatitude(), mainRegion.getLongitude())) {
                // A main region with, say, latitude 91 is dropped together with all its
                // sub-regions, even valid ones, because the inner loop is never reached.
                continue;
            }
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(mainRegion.getId() + "")
                    .setCircularRegion(mainRegion.getLatitude(), mainRegion.getLongitude(), mainRegion.getRadius())
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | 
                                       Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build();
            geofenceList.add(geofence);
            //创建次围栏
            for (OnePassRegionBean subRegion : mainRegion.getSubRegions()) {
                if (isValidLocation(subRegion.getLatitude(), subRegion.getLongitude())) {
                    Geofence subGeofence = new Geofence.Builder()
                            .setRequestId(subRegion.getId() + "")
                            .setCircularRegion(subRegion.getLatitude(), subRegion.getLongitude(), subRegion.getRadius())
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | 
                                              Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build();
                    geofenceList.add(subGeofence);
                }
            }
        }
        Log.i("", "startGeofence add geofenceList size:" + geofenceList.size());
        // With no valid region, no request is built and no permission check or client call
        // happens.
        if (geofenceList.isEmpty()) {
            return;
        }
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .addGeofences(geofenceList)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .build();
        
        //需要精确或粗略定位权限之一
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0
                ) {
            return;
        }
        
        Log.i("", "startGeofence location permission granted:");
        //电子围栏监听广播
        Intent intent = new Intent(this.context, GeofenceBroadcastReceiver.class);
        // The receiver reads this extra under the key "ACTION" to learn which action started the
        // geofences.
        intent.putExtra("ACTION",action);
        // Request code 0 plus FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras with the latest action, and FLAG_MUTABLE lets location services add
        // the geofencing event to the intent.
        PendingIntent geofencePendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        //先移除相同ID的已有围栏
        List<String> requestIds = new ArrayList<>();
        // The ids come from the built request, so only geofences with ids in this call are
        // removed, and others stay registered.
        for (Geofence g : geofencingRequest.getGeofences()) {
            requestIds.add(g.getRequestId());
        }
        // Remove and add are both started right away without waiting for each other, and their
        // results are only logged, never reported to the caller.
        geofencingClient.removeGeofences(requestIds)
                .addOnSuccessListener(aVoid -> Log.i("", "remove geofence success:"))
                .addOnFailureListener(e -> Log.i("", "remove geofence fail:" + e));

        //添加围栏
        geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent)
                .addOnSuccessListener(aVoid -> Log.i("", "Add geofence success:"))
                .addOnFailureListener(e -> Log.i("", "Add geofence fail:" + e));
    }
}
