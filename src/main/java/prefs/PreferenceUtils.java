package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.talvalix.zqshuadjukan.LCAppcation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App-wide settings kept in one SharedPreferences file, plus a few small value checks.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return LCAppcation.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Reads key with the type of def; def is returned when the key is unset.
     */
    public static Object get(Object def, String key) {
        SharedPreferences sp = prefs();
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        }
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        }
        return sp.getString(key, (String) def);
    }

    // Stores true under key
    public static void setFlag(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    public static boolean textEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    // Where a reader page sits, for the page listener: its chapter and index
    public static Map<String, Object> toPageInfo(PageData pageData) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("chapterId", pageData.getChapterId());
        info.put("pageIndex", pageData.getIndex());
        return info;
    }
}
