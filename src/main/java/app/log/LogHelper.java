/*
 * Sends debug and error messages to Android's Log only when isLoggable accepts their level against
 * the shared static logLevel. Each tag comes from getTag, which can fall back to the caller's
 * source file name.
 */
package app.log;

import android.util.Log;

import com.bytedance.rpc.log.LogLevel;
import com.bytedance.sdk.djx.proguard3.c.d_2;

public abstract class LogHelper {

    /* 日志级别，用于控制日志的打印 */
    public static LogLevel logLevel = LogLevel.DEBUG;

    /**
     * 获取调用方的 TAG
     */
    public static String getTag(String tag) {
        if (d_2.c(tag)) {
            if (tag == null && d_2.b("tt-rpc")) {
                return "tt-rpc";
            }
            // Frame 0 is getTag and frame 1 is its direct caller, so frames 2 and 3 are scanned;
            // if both belong to LogHelper, the passed tag is returned unchanged.
            StackTraceElement[] elements = new Throwable().getStackTrace();
            for (int i = 2; i < 4; i++) {
                StackTraceElement element = elements[i];
                // 跳过本类自身的调用帧
                if (LogHelper.class.getName().equals(element.getClassName())) {
                    continue;
                }
                tag = element.getFileName();
                // Drops the extension, so "MainActivity.java" yields "MainActivity"; p > 0 leaves
                // a name such as ".java" whole.
                int p = tag == null ? -1 : tag.lastIndexOf('.');
                if (p > 0) {
                    tag = tag.substring(0, p);
                }
                return tag;
            }
        }
        return tag;
    }

    /**
     * 输出调试日志
     *
     * @param msg 消息
     */
    public static void debug(String msg) {
        if (isLoggable(LogLevel.DEBUG)) {
            if (d_2.b(msg)) {
                Log.d(getTag(null), msg.toString());
            }
        }
    }

    /**
     * 输出错误日志
     *
     * @param tag 日志 TAG
     * @param msg 消息
     */
    public static void error(String tag, String msg) {
        if (isLoggable(LogLevel.ERROR)) {
            if (d_2.b(msg)) {
                Log.e(getTag(tag), msg.toString());
            }
        }
    }

    /**
     * 返回当前级别的日志是否可以被输出到日志中
     *
     * @param logLevel 日志级别
     */
    public static boolean isLoggable(LogLevel logLevel) {
        // A null level is rejected; with logLevel DEBUG, a DEBUG message passes because equal
        // ordinals satisfy <=.
        return (logLevel != null) &&
                LogHelper.logLevel.log() &&
                LogHelper.logLevel.ordinal() <= logLevel.ordinal();
    }
}
