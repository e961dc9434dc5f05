package resolver

import android.content.Context

interface OaidAvailability {
    // Whether the vendor's OAID service can be asked on this device.
    fun isAvailable(ctx: Context?): Boolean
}
