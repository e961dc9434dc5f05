package app.load;

/**
 * The options a load, an encode or a transcode is made with.
 */
public final class EncodeOptions {
}
