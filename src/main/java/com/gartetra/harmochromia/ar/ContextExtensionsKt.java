/*
 * Finds a support FragmentManager for a Context by unwrapping appcompat ContextThemeWrapper layers
 * until it reaches an AppCompatActivity. It returns null when the chain ends at any other Context
 * type.
 */
package com.gartetra.harmochromia.ar;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentManager;

public final class ContextExtensionsKt {
    public static final FragmentManager getFragmentManager(Context context) {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        }
        if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            return getFragmentManager(baseContext);
        }
        // Reached for a plain Context, a wrapper that is not the appcompat ContextThemeWrapper, or
        // a null base context, since instanceof is false for null.
        return null;
    }
}
