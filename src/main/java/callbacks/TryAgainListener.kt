package callbacks

/**
 * Called when the user asks to run a failed step again.
 */
fun interface TryAgainListener {
    fun onTryAgain()
}
