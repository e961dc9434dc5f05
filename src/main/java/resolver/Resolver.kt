package resolver

import android.content.Context

/**
 * Answers one question about the device for a context.
 */
interface Resolver {
    fun resolve(ctx: Context): Any?
}
