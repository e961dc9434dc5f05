// Stand-in for an ImmersionBar library observer singleton.
package com.gyf.immersionbar;

public final class d_2 {
    public static final d_2 d = new d_2();
}
