/*
 * Gives an enum value's declaration position, starting at 0, for values that may be absent.
 */
package enums

object EnumOrdinals {
    // -1 for null
    fun ordinal(value: Enum<*>?): Int = value?.ordinal ?: -1
}
