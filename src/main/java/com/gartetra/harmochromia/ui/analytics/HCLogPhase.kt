/*
 * Names the steps and pages of a flow by analytics keys, and wraps a step with optional parameters
 * as an event. Both the enum and its Event write to a Parcel: the enum as its constant name, the
 * event as that name followed by a Bundle, which the reader takes back in the same order.
 */
package com.gartetra.harmochromia.ui.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this enum, whose constant names are what
 * gets parcelled.
 */
@Keep
enum class HCLogPhase(val key: String) : Parcelable {

    Begin("harmochromia_begin"),
    Preparation("harmochromia_progress_step_1"),
    Undertone("harmochromia_progress_step_2"),
    ChromaticManualSkinSelection("harmochromia_progress_step_2a"),
    ChromaticManualEyeSelection("harmochromia_progress_step_2b"),
    ChromaticManualHairSelection("harmochromia_progress_step_2c"),
    ContrastResult("harmochromia_progress_step_3"),
    SeasonResult("harmochromia_progress_step_4"),
    Result("harmochromia_end"),
    QrCode("scan_qr_code"),
    Report("get_report"),
    HomePage("SeasonalColourAnalysis"),
    PreparationPage("Harmochromia-Start"),
    UndertonePage("Harmochromia-YourUndertone"),
    ContrastPage("Harmochromia-YourColourContrast"),
    SeasonPage("Harmochromia-YourSeason"),
    ResultPage("Harmochromia-result")
    ;

    @Keep
    data class Event(
        val hcLogPhase: HCLogPhase,
        val params: Bundle? = null
    ) : Parcelable, HCLogEvent {

        override fun describeContents(): Int{
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates to the enum, which writes its constant name first; createFromParcel reads
            // in that same order.
            hcLogPhase.writeToParcel(dest, flags)
            dest.writeBundle(params)
        }

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                return Event(
                    hcLogPhase = HCLogPhase.CREATOR.createFromParcel(parcel),
                    parcel.readBundle(Event::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }

    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<HCLogPhase> {
        override fun createFromParcel(parcel: Parcel): HCLogPhase =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<HCLogPhase?> = arrayOfNulls<HCLogPhase>(
            size
        )
    }
}
