/*
 * Holds a byte array borrowed from the shared BufferPool, which keeps recently returned arrays
 * keyed by length. release gives the array back once and nulls data, with finalize as a fallback.
 * copyOf copies into a pooled array of equal length and returns null for null.
 */
package com.selverel.hairtracker.tensorflow.tracking;

public class PooledBytes {
    public byte[] data;

    public PooledBytes(int bufferSize) {
        // A pooled array may still hold a previous user's bytes, so callers should not assume it
        // is zeroed.
        this.data = BufferPool.getInstance().take(bufferSize);
    }

    public static PooledBytes copyOf(byte[] bytes) {
        if (bytes != null) {
            PooledBytes copy = new PooledBytes(bytes.length);
            System.arraycopy(bytes, 0, copy.data, 0, copy.data.length);

            return copy;
        }

        return null;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    public synchronized void release() {
        if (this.data != null) {
            BufferPool.getInstance().give(this.data);
            this.data = null;
        }
    }
}
