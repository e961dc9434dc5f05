/*
 * Checked exception carrying an integer error code set after construction.
 */
package app.monitor;

public final class SdkException extends Exception {
    public int errorCode;
}
