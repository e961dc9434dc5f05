/*
 * Gives the preference utilities inherited from PreferenceUtils a final subclass in this package
 * that adds no members.
 */
package app.base;

import prefs.PreferenceUtils;

public final class BaseHolder extends PreferenceUtils {
}
