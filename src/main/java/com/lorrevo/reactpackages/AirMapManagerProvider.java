/*
 * Hands React Native one AirMapManager built elsewhere: get returns the instance given at
 * construction, the same object on every call.
 */
package com.lorrevo.reactpackages;

import com.airbnb.android.react.maps.AirMapManager;

import javax.inject.Provider;

public final class AirMapManagerProvider implements Provider {
    private final AirMapManager manager;

    public AirMapManagerProvider(AirMapManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object get() {
        AirMapManager manager = this.manager;
        return manager;
    }
}
