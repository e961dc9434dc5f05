// Stand-in for the reader library (com.dragon.reader): one tap on the pager.
package com.dragon.reader.lib.pager;

public final class j_2 {
    public final FramePager a;
    public final float x;
    public final float y;

    public j_2(FramePager pager, float x, float y) {
        this.a = pager;
        this.x = x;
        this.y = y;
    }
}
