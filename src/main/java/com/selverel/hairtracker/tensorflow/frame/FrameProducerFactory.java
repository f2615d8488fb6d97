/*
 * Declares no methods; the Keep annotation stops code shrinking from removing it.
 */
package com.selverel.hairtracker.tensorflow.frame;

import androidx.annotation.Keep;

@Keep
public interface FrameProducerFactory {
}
