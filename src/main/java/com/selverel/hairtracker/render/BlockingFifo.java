package com.selverel.hairtracker.render;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A bounded queue whose push never blocks: when it is full, the oldest items make room and are
 * handed back to the caller. take blocks until an item arrives and returns null once the queue is
 * closed.
 */
public class BlockingFifo<T> {
    private final int mCapacity;
    private final LinkedList<T> mItems = new LinkedList<>();
    private boolean mClosed = false;

    public BlockingFifo(int capacity) {
        mCapacity = capacity;
    }

    /**
     * @return the items pushed out to make room (empty when there was room).
     */
    public synchronized List<T> push(T item) {
        List<T> discarded = new ArrayList<>();
        while (mItems.size() >= mCapacity) {
            discarded.add(mItems.removeFirst());
        }
        mItems.addLast(item);
        notifyAll();
        return discarded;
    }

    public synchronized T take() {
        while (!mClosed && mItems.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        return mClosed ? null : mItems.removeFirst();
    }

    public synchronized void close() {
        mClosed = true;
        notifyAll();
    }
}
