// Stand-in for an ImmersionBar library observer singleton.
package com.gyf.immersionbar;

public final class i_2 {
    public static final i_2 a = new i_2();
}
