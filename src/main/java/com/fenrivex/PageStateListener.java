package com.fenrivex;

/**
 * Hears when the web page comes to the foreground or goes to the background; isApp tells whether
 * the whole app moved (process pause/resume) or only the page (focus/blur from JavaScript).
 */
public interface PageStateListener {
    void onPageStateChanged(boolean foreground, boolean isApp);
}
