package com.zaldavel.react.selverel.callback;

/**
 * Called once the module has its view.
 */
public interface ViewReadyCallback {
    void onReady();
}
