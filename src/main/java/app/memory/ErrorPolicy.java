/*
 * Two ways to handle an error: discard, or recover.
 */
package app.memory;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
