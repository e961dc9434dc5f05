// Stand-in for the content SDK's utilities (com.bytedance.sdk.djx): a task for its thread pool.
package com.bytedance.sdk.djx.utils.thread;

public abstract class TTRunnable implements Runnable {
}
