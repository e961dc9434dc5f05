/*
 * A one-method consumer of any value, null included.
 */
package shared

interface Callback {
    fun accept(t: Any?)
}
