package transform

import account.AccountSyncState

/**
 * How the cached values of one type are compared, checked and looked up.
 */
interface ValueTransformer {
    fun sameText(str: Any?, str2: Any?): Boolean

    fun isNotEmpty(value: Any?): Boolean

    fun resolveKey(str: Any?, key: String?, vendor: AccountSyncState?): String?
}
