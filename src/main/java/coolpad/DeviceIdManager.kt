package coolpad

import android.os.IInterface

/**
 * The vendor's device id service ("com.coolpad.deviceidsupport.IDeviceIdManager").
 */
interface DeviceIdManager : IInterface
