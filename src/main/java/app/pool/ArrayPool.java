package app.pool;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Keeps up to 20 emptied lists for reuse, so each load does not allocate its own.
 */
public final class ArrayPool {
    private final ArrayDeque<ArrayList> free = new ArrayDeque<>();

    public synchronized ArrayList acquire() {
        ArrayList list = free.poll();
        return list != null ? list : new ArrayList();
    }

    public synchronized void release(ArrayList list) {
        list.clear();
        if (free.size() < 20) {
            free.push(list);
        }
    }
}
