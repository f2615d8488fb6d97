// Shortened name of Glide 4's request.transition.Transition, handing on to the served Glide.
package com.bumptech.glide.r.m;

import com.bumptech.glide.request.transition.Transition;

public interface b<R> extends Transition<R> {
}
