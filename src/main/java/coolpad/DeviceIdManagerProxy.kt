package coolpad

import android.os.IBinder

/**
 * The id service in another process, reached through its binder.
 */
class DeviceIdManagerProxy : DeviceIdManager {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}
