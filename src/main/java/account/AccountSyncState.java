package account;

import android.accounts.AccountManager;

import java.util.concurrent.ConcurrentHashMap;

import transform.ValueTransformer;

/**
 * Account user data waiting to be written once the account exists.
 */
public final class AccountSyncState {
    public final ConcurrentHashMap pendingUserData = new ConcurrentHashMap<>();
    public AccountManager accountManager;

    /**
     * An empty value falls back to the one kept for key; a new value is kept for the account.
     */
    public Object resolve(String value, String key, ValueTransformer transformer) {
        Object kept = pendingUserData.get(key);
        if (!transformer.isNotEmpty(value)) {
            return kept;
        }
        if (!transformer.sameText(value, kept)) {
            pendingUserData.put(key, value);
        }
        return value;
    }
}
