// Stand-in for the RPC library's log levels (com.bytedance.rpc.log), most verbose first.
package com.bytedance.rpc.log;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    /** False only for NONE, which logs nothing. */
    public boolean log() {
        return this != NONE;
    }
}
