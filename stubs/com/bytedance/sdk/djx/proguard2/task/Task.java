// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a unit of reader work.
package com.bytedance.sdk.djx.proguard2.task;

public interface Task {
    void execute();
}
