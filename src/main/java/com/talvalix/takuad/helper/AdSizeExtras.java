package com.talvalix.takuad.helper;

import java.util.HashMap;

/**
 * Puts an ad request size into the local extras.
 */
public final class AdSizeExtras {
    public static void put(int width, HashMap<String, Object> extra, String widthKey, int height, String heightKey) {
        extra.put(widthKey, width);
        extra.put(heightKey, height);
    }
}
