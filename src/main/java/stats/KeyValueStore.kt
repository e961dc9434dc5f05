/*
 * String storage by key; a missing key reads as null.
 */
package stats

interface KeyValueStore {
    fun getString(key: String): String?

    fun putString(key: String, value: String?)
}
