// Stand-in for the ImmersionBar library's registry of bars: c_2.a.a holds
// the bar of each activity.
package com.gyf.immersionbar;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static final class a {
        public static final List<ImmersionBar> a = new ArrayList<>();
    }
}
