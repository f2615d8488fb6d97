/*
 * Keeps a fixed number of bitmaps for reuse. acquire takes a stored bitmap of matching size and
 * config out of its slot, or allocates a new one. release parks a bitmap in the first empty slot.
 * Both methods are synchronized, so several threads can share one pool.
 */
package com.selverel.hairtracker.tensorflow.frame;

import android.graphics.Bitmap;

public class BitmapPool {
    Bitmap[] pool;
    int nextSlot = 0;

    public BitmapPool(int poolSize) {
        pool = new Bitmap[poolSize];
    }

    public synchronized Bitmap acquire(Bitmap.Config config, int width, int height) {
        for(int i=0;i<pool.length;i++) {
            if(pool[i] != null && pool[i].getWidth() == width && pool[i].getHeight() == height && config == pool[i].getConfig()) {
                Bitmap bitmap = pool[i];
                // Clearing the slot hands the bitmap to the caller, so it cannot be given out
                // twice.
                pool[i] = null;
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public synchronized void release(Bitmap bitmap) {
        for(int i=0;i<pool.length;i++) {
            if(pool[i] == null) {
                pool[i] = bitmap;
                return;
            }
        }
        // pool is full: overwrite slots in round-robin order
        pool[nextSlot] = bitmap;
        nextSlot = (nextSlot + 1) % pool.length;
    }
}
