package androidx.core.graphics;

import java.util.HashMap;

/**
 * Puts an ad request size into the local extras.
 */
public final class a_2 {
    public static void E(int width, HashMap<String, Object> extra, String widthKey, int height, String heightKey) {
        extra.put(widthKey, width);
        extra.put(heightKey, height);
    }
}
