/*
 * Abstract base for loaders that request a placement's ad at a given width and height.
 */
package com.talvalix.takuad.helper;

import placement.AdPlacement;

public abstract class BaseAdLoader extends BaseAdUtil {

    public abstract void loadAd(AdPlacement adPlacement, int width, int height);
}
