package enumeration

/**
 * The entries of an enum class, in declaration order, as a read-only list.
 */
interface EnumEntries<E : Enum<E>> : List<E>
