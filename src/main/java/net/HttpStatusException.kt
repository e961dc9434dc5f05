package net

/**
 * A request answered with a status other than 200, or 408 when the answer timed out.
 */
class HttpStatusException(@JvmField val code: Int, message: String?) : Exception(message)
