package com.selverel.hairtracker.tensorflow.tracking;

import android.util.LruCache;

/*
    A buffer cache structure to store buffers and return them when asks for them
    For optimal usage, ensure buffer sizes are aligned
 */
class BufferPool {
    /**
     * Wrapper entry, so the LruCache limit counts buffers, not bytes.
     */
    private class CacheEntry {
        byte[] data;

        public CacheEntry(byte[] data) {
            this.data = data;
        }
    }

    /**
     * Holds at most 10 buffers, one per distinct length. The least recently used length is
     * evicted.
     */
    private LruCache<Integer, CacheEntry> cache = new LruCache<>(10);

    private static BufferPool instance = null;

    public static synchronized BufferPool getInstance() {
        if (instance == null) {
            instance = new BufferPool();
        }

        return instance;
    }

    /*
        Returns a recently used buffer of given size if previously seen
        Returns a new byte array
     */
    public byte[] take(int size) {
        // Removing gives the caller sole use of the buffer. It is reused only if given back.
        CacheEntry e = this.cache.remove(size);

        if (e != null && e.data != null) {
            return e.data;
        }

        return new byte[size];
    }

    /*
        Stores the buffer away to be used at a later time
     */
    public void give(byte[] data) {
        if (data == null) {
            return;
        }

        // A second buffer of the same length replaces the first.
        this.cache.put(data.length, new CacheEntry(data));
    }
}
