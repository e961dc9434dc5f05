// Stand-in for the crash SDK's internal-error counter (com.apm.insight).
package com.apm.insight;

public final class b {
    public static volatile int a;
}
