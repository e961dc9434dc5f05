// Stand-in for the crash SDK's crash-file callback (com.apm.insight): told of each file written in a watched folder.
package com.apm.insight;

public interface d_2 {
    void a(String path);
}
