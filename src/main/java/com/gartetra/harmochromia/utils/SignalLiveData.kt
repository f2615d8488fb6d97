package com.gartetra.harmochromia.utils

/**
 * A SingleLiveData that carries no value: call() signals its observers once.
 */
class SignalLiveData : SingleLiveData<Unit?>()
