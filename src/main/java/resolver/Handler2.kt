package resolver

import android.content.Context

interface Handler2 {
    // Whether the vendor's OAID service can be asked on this device.
    fun isAvailable(ctx: Context?): Boolean
}
