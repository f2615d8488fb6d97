// Shortened name of Glide 4's request.target.CustomTarget (appears: a(resource, transition) =
// onResourceReady, c(placeholder) = onLoadCleared), handing on to the served Glide.
package com.bumptech.glide.r.l;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.r.m.b;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c<Z> extends CustomTarget<Z> {

    public abstract void a(Z resource, b<? super Z> transition);

    public abstract void c(Drawable placeholder);

    @Override
    @SuppressWarnings("unchecked")
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        a(resource, transition instanceof b ? (b<? super Z>) transition : null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        c(placeholder);
    }
}
