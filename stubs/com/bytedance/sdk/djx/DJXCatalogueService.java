// Stand-in for the drama content SDK's data service (com.bytedance.sdk.djx): the dramas come from
// catalogue.json beside this file; favourites, watch history and unlocked episodes are the user's,
// kept in the app's SharedPreferences.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class DJXCatalogueService implements IDJXService {
    private List<DJXDrama> catalogue;

    synchronized List<DJXDrama> catalogue() {
        if (catalogue == null) {
            // In this stub the dramas are read once from a bundled catalogue.json resource; the
            // real SDK loads its dramas from its own servers.
            try (InputStream in = DJXSdk.class.getResourceAsStream("catalogue.json")) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                catalogue = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8), DJXDrama.class);
            } catch (Exception e) {
                Log.e("DJXSdk", "catalogue unreadable", e);
                return null;
            }
        }
        return catalogue;
    }

    // ---- the user's state: "id:index" pairs, most recent first ----

    private SharedPreferences prefs() {
        return DJXSdk.context.getSharedPreferences("djx_user", Context.MODE_PRIVATE);
    }

    private LinkedHashMap<Long, Integer> readMap(String key) {
        LinkedHashMap<Long, Integer> map = new LinkedHashMap<>();
        String text = prefs().getString(key, "");
        for (String pair : text.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                map.put(Long.parseLong(pair.substring(0, colon)), Integer.parseInt(pair.substring(colon + 1)));
            }
        }
        return map;
    }

    private void writeMap(String key, LinkedHashMap<Long, Integer> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Long, Integer> e : map.entrySet()) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        prefs().edit().putString(key, sb.toString()).apply();
    }

    /** Puts id first in the map at key. */
    private void putFirst(String key, long id, int index) {
        LinkedHashMap<Long, Integer> old = readMap(key);
        LinkedHashMap<Long, Integer> map = new LinkedHashMap<>();
        map.put(id, index);
        old.remove(id);
        map.putAll(old);
        writeMap(key, map);
    }

    DJXDrama find(long id) {
        for (DJXDrama d : catalogue()) {
            if (d.id == id) {
                return withState(d, readMap("history"), readMap("favor"));
            }
        }
        return null;
    }

    /** The drama with its favourite flag and last watched episode (1 when never watched). */
    private static DJXDrama withState(DJXDrama d, Map<Long, Integer> history, Map<Long, Integer> favor) {
        Integer index = history.get(d.id);
        return DJXDrama.withState(d, favor.containsKey(d.id), index == null ? 1 : index);
    }

    void recordHistory(long id, int index) {
        putFirst("history", id, index);
    }

    int unlockedUpTo(long id) {
        return prefs().getInt("unlocked_" + id, 0);
    }

    void unlock(long id, int upTo) {
        if (upTo > unlockedUpTo(id)) {
            prefs().edit().putInt("unlocked_" + id, upTo).apply();
        }
    }

    // ---- answering ----

    private interface Query<T> {
        T run();
    }

    private <T> void answer(String name, IDJXCallback<? super T> callback, Query<T> query) {
        DJXSdk.MAIN.post(() -> {
            if (DJXSdk.config != null && DJXSdk.config.debug) {
                Log.d("DJXSdk", "request " + name);
            }
            if (DJXSdk.context == null) {
                callback.onError(new DJXError(-1, "DJXSdk.init was not called"));
                return;
            }
            if (catalogue() == null) {
                callback.onError(new DJXError(-2, "catalogue.json not found"));
                return;
            }
            T data = query.run();
            if (data == null) {
                callback.onError(new DJXError(404, "drama not found"));
            } else {
                callback.onSuccess(data, new DJXOthers(false));
            }
        });
    }

    private void answerPage(String name, int page, int count, IDJXCallback<? super List<DJXDrama>> callback, Query<List<DJXDrama>> query) {
        answer(name, new IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(List<DJXDrama> all, DJXOthers others) {
                int from = Math.max(page - 1, 0) * count;
                int to = Math.min(all.size(), from + count);
                List<DJXDrama> items = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
                callback.onSuccess(items, new DJXOthers(to < all.size()));
            }

            @Override
            public void onError(DJXError error) {
                callback.onError(error);
            }
        }, query);
    }

    private List<DJXDrama> all() {
        Map<Long, Integer> history = readMap("history");
        Map<Long, Integer> favor = readMap("favor");
        List<DJXDrama> list = new ArrayList<>();
        for (DJXDrama d : catalogue()) {
            list.add(withState(d, history, favor));
        }
        return list;
    }

    private static List<DJXDrama> newestFirst(List<DJXDrama> list) {
        list.sort(Comparator.comparingLong((DJXDrama d) -> d.createTime).reversed());
        return list;
    }

    private List<DJXDrama> fromMap(String key) {
        List<DJXDrama> list = new ArrayList<>();
        for (Long id : readMap(key).keySet()) {
            DJXDrama d = find(id);
            if (d != null) {
                list.add(d);
            }
        }
        return list;
    }

    @Override
    public void requestAllDrama(int page, int count, boolean newestFirst, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("requestAllDrama", page, count, callback, () -> newestFirst ? newestFirst(all()) : all());
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<? super List<DJXDrama>> callback) {
        answer("requestDrama " + ids, callback, () -> {
            List<DJXDrama> list = new ArrayList<>();
            for (Long id : ids) {
                DJXDrama d = id == null ? null : find(id);
                if (d != null) {
                    list.add(d);
                }
            }
            return list.isEmpty() ? null : list;
        });
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("requestDramaByCategory " + category, page, count, callback, () -> {
            List<DJXDrama> list = new ArrayList<>();
            for (DJXDrama d : all()) {
                if (d.type != null && d.type.equals(category)) {
                    list.add(d);
                }
            }
            return order == 1 ? newestFirst(list) : list;
        });
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<? super List<String>> callback) {
        answer("requestDramaCategoryList", callback, () -> {
            LinkedHashSet<String> types = new LinkedHashSet<>();
            for (DJXDrama d : catalogue()) {
                types.add(d.type);
            }
            return new ArrayList<>(types);
        });
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("requestAllDramaByRecommend", page, count, callback, () -> {
            List<DJXDrama> list = all();
            list.sort(Comparator.comparingInt((DJXDrama d) -> d.favoriteCount).reversed());
            return list;
        });
    }

    @Override
    public void searchDrama(String keyword, boolean fuzzy, int page, int count, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("searchDrama " + keyword, page, count, callback, () -> {
            List<DJXDrama> list = new ArrayList<>();
            for (DJXDrama d : all()) {
                boolean hit = fuzzy
                        ? contains(d.title, keyword) || contains(d.desc, keyword) || contains(d.type, keyword)
                        : keyword.equals(d.title);
                if (hit) {
                    list.add(d);
                }
            }
            return list;
        });
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    @Override
    public void favorDrama(long id, int index, boolean favor, IDJXCallback<? super Boolean> callback) {
        answer("favorDrama " + id, callback, () -> {
            if (find(id) == null) {
                return null;
            }
            if (favor) {
                putFirst("favor", id, index);
            } else {
                LinkedHashMap<Long, Integer> map = readMap("favor");
                map.remove(id);
                writeMap("favor", map);
            }
            return favor;
        });
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("getDramaHistory", page, count, callback, () -> fromMap("history"));
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<? super List<DJXDrama>> callback) {
        answerPage("getFavorList", page, count, callback, () -> fromMap("favor"));
    }
}
