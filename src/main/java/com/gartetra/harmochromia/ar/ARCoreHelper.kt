/*
 * Turns ARCore's availability and install checks into ARCoreStatus values and sends the result to
 * the callback each time the observed lifecycle owner resumes. onResume resolves the owner to an
 * AppCompatActivity, calls isARCoreSupportedAndUpToDate, which falls through to checkInstallation
 * when ARCore is missing or outdated, then stores and forwards the status.
 */
package com.gartetra.harmochromia.ar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.FatalException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException

class ARCoreHelper(val callback: (ARCoreStatus)->Unit) : DefaultLifecycleObserver {

    private var arStatus = ARCoreStatus.Checking

    fun checkInstallation(activity: AppCompatActivity): ARCoreStatus {
        return try {
            // Passing true lets ARCore prompt the user; INSTALL_REQUESTED means the activity
            // pauses for that flow, so the next onResume checks again.
            when (ArCoreApk.getInstance().requestInstall(activity, true)) {

                ArCoreApk.InstallStatus.INSTALLED -> {
                    ARCoreStatus.Installed
                }

                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                    ARCoreStatus.Installing
                }

                else -> {
                    ARCoreStatus.Unknown
                }

            }
        } catch (e: UnavailableUserDeclinedInstallationException) {
            ARCoreStatus.Declined
        } catch (e: UnavailableException) {
            ARCoreStatus.NotSupported
        } catch (e: FatalException) {
            ARCoreStatus.Unknown
        }
    }

    fun isARCoreSupportedAndUpToDate(activity: AppCompatActivity): ARCoreStatus {
        return when (ArCoreApk.getInstance().checkAvailability(activity.applicationContext)) {
            ArCoreApk.Availability.SUPPORTED_INSTALLED -> ARCoreStatus.Installed
            ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD,
            ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED -> {
                checkInstallation(activity)
            }
            ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE -> ARCoreStatus.NotSupported
            ArCoreApk.Availability.UNKNOWN_CHECKING -> ARCoreStatus.Checking
            else -> {
                ARCoreStatus.Unknown
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Owners that resolve to no activity get no check and no callback.
        owner.toAppCompatActivity()?.let {
            arStatus = isARCoreSupportedAndUpToDate(it)
            callback.invoke(arStatus)
        }
    }
}
