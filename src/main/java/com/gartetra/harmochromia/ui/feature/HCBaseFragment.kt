/*
 * Base for fragments shown inside HCActivity. It gives typed access to that activity and its
 * shared ViewModel, sends the toolbar home button back to the graph's start destination, and logs
 * completed phases off the main thread.
 */
package com.gartetra.harmochromia.ui.feature

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.harmochromia.ui.analytics.HCFlowLogger
import com.gartetra.harmochromia.ui.analytics.HCLogPhase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class HCBaseFragment : Fragment() {

	/**
	 * Throws if the fragment is detached or hosted by any activity that is not an HCActivity.
	 */
	protected val hcActivity get() = requireActivity() as HCActivity
	protected val activityViewModel get() = hcActivity.viewModel
	/**
	 * Valid only while the view exists; coroutines started here are cancelled when the view is
	 * destroyed.
	 */
	protected val fragmentScope get() = viewLifecycleOwner.lifecycleScope

	override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
		android.R.id.home -> {
			// With inclusive set to false, the start destination stays on the stack; returning
			// true consumes the event.
			findNavController().popBackStack(findNavController().graph.startDestination, false)
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	protected fun trackCompletion(hcLogPhase: HCLogPhase, params: Bundle? = null) {
		fragmentScope.launch(Dispatchers.Default) {
			HCFlowLogger.logPhaseCompleted(hcLogPhase, params)
		}
	}
}
