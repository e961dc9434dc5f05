/*
 * Opens the default MMKV store on the first getInstance call, initializing MMKV with the
 * application instance, and shares that store across the app.
 */
package app.cache;

import com.talvalix.zqshuadjukan.LCAppcation;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store (MMKV), opened once on the application context.
 */
public final class CacheManager {
    private static CacheManager instance;
    public final MMKV mmkv;

    private CacheManager(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    /**
     * Synchronized so that concurrent first calls initialize MMKV just once.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            MMKV.initialize(LCAppcation.appInstance);
            instance = new CacheManager(MMKV.defaultMMKV());
        }
        return instance;
    }

    public void putLong(String key, long value) {
        mmkv.encode(key, value);
    }
}
