// Stand-in for the reader library (com.dragon.reader): told when the pager lays out its pages again.
package com.dragon.reader.lib.pager;

public interface ResetCallback {
    void onReset();
}
