package listener;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A node of a doubly linked listener list; its links change under its own lock.
 */
public final class ListenerNode {
    public final ReentrantLock lock = new ReentrantLock();
    public ListenerNode prev;
    public ListenerNode next;
}
