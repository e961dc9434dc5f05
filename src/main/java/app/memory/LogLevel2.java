package app.memory;

/**
 * Log levels from most verbose to LevelNone, which comes last.
 */
public enum LogLevel2 {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
