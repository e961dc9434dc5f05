/*
 * Reads and writes a device id; the setter accepts any value.
 */
package stats

interface DeviceIdStore {
    fun getDeviceId(): String?

    fun setDeviceId(value: Any?)
}
