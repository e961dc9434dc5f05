package app.stats

import android.accounts.AccountManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Account user data waiting to be written to the account.
 */
class AccountCacheHelper(@JvmField val appLog: AppInfo, @JvmField val accountManager: AccountManager?) {
    @JvmField
    val pendingUserData = ConcurrentHashMap<String, String>()
}
