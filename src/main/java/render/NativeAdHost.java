package render;

/**
 * A screen that shows a native ad (initNative) in its layout.
 */
public interface NativeAdHost {
}
