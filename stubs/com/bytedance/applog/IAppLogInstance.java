// Stand-in for the analytics SDK's instance interface (com.bytedance.applog), only the members the app calls.
package com.bytedance.applog;

public interface IAppLogInstance {
    /** Whether request bodies are compressed and encrypted. */
    boolean getEncryptAndCompress();
}
