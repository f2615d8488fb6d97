/*
 * Sends phase-completion events into one shared flow.
 */
package com.gartetra.harmochromia.ui.analytics

import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow

object HCFlowLogger {

    val eventsBus = MutableSharedFlow<HCLogPhase.Event>()

    suspend fun logPhaseCompleted(

        phase: HCLogPhase,
        bundle: Bundle? = null
    ) {
        // Without replay or buffer, this suspends until subscribers receive the event; with none
        // subscribed, the event is dropped.
        eventsBus.emit(
            HCLogPhase.Event(phase, params = bundle)
        )
    }

}
