// Stand-in for an ImmersionBar library observer singleton (obfuscated name d_2).
package com.gyf.immersionbar;

public final class d_2 {
    public static final d_2 d = new d_2();
}
