package extra;

/**
 * A screen that shows a native ad (initNative) in its layout.
 */
public interface ExtraCallback {
}
