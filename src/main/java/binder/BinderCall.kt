package binder

import android.os.IBinder

/**
 * Talks to a vendor id service over its binder.
 */
interface BinderCall {
    fun toDeviceIdManager(binder: IBinder?): Any?

    fun readDeviceId(service: Any?): String?
}
