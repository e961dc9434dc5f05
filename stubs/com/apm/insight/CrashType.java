// Stand-in for the crash SDK's crash kinds (com.apm.insight).
package com.apm.insight;

public enum CrashType {
    JAVA,
    LAUNCH,
    NATIVE,
    ANR
}
