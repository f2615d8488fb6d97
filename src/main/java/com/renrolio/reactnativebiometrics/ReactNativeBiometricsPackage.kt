/*
 * Exposes one native module named ReactNativeBiometrics to React Native. getModule creates the
 * module on demand by name, and the info provider describes it under that same name.
 */
package com.renrolio.reactnativebiometrics

import com.facebook.react.a_2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

import java.util.HashMap

class ReactNativeBiometricsPackage : a_2() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // For any other name this returns null, so this package supplies no module for it.
        return if (name == "ReactNativeBiometrics") {
            ReactNativeBiometricsModule(reactContext)
        } else null
    }

    override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
        val module = ReactModuleInfo(
            "ReactNativeBiometrics",
            "ReactNativeBiometrics",
            false,
            false,
            false,
            true,
        )
        // The map key must match the name checked in getModule, or the module is described under a
        // name it is never created for.
        val map: MutableMap<String, ReactModuleInfo> = HashMap()
        map["ReactNativeBiometrics"] = module
        map
    }
}
