/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.zaldavel.react.selverel.callback;

public interface CompletionCallback {
    void onComplete();
}
