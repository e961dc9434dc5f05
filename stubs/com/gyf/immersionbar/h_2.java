// Stand-in for an ImmersionBar library observer singleton.
package com.gyf.immersionbar;

public final class h_2 {
    public static final h_2 a = new h_2();
}
