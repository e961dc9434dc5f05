/*
 * Five log levels, declared from debug up through error to none.
 */
package app.memory;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
