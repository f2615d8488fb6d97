/*
 * Models an operation's outcome as success with data, failure with a throwable, or cancellation.
 */
package com.gartetra.harmochromia.utils

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val throwable: Throwable) : Result<Nothing>()
    object Canceled : Result<Nothing>()

    /**
     * The when covers all three subtypes of the sealed class, so it needs no else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Failure -> "Failure[$throwable]"
            Canceled -> "Canceled"
        }
    }
}
