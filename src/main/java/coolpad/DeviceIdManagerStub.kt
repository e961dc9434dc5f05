package coolpad

object DeviceIdManagerStub {
    // The implementation used when a call cannot reach the service; none is set.
    @JvmField
    var state: DeviceIdManager? = null
}
