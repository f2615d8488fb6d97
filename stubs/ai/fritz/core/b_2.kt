// Stand-in for Fritz AI's core configuration (Fritz.configure) under its shortened name b_2; the
// Fritz SDK can't be had here, so there is nothing to configure.
package ai.fritz.core

import android.content.Context

object b_2 {
    @JvmStatic
    fun configure(context: Context) {
    }
}
