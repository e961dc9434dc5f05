package app.model;

import java.util.ArrayDeque;

/**
 * Keeps up to maxSize released objects for reuse; acquire gives null when none is kept.
 */
public final class Pool {
    public final int maxSize;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public Pool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        return free.poll();
    }

    public synchronized boolean release(Object item) {
        if (free.size() >= maxSize) {
            return false;
        }
        free.push(item);
        return true;
    }
}
