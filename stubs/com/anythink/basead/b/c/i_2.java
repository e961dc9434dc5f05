// Stand-in for a helper bundled in the TopOn ad SDK (com.anythink): builds small string maps.
package com.anythink.basead.b.c;

import java.util.HashMap;

public final class i_2 {
    public static HashMap<String, Object> r(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> s(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = r(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String o(StringBuilder sb) {
        return sb.toString();
    }
}
