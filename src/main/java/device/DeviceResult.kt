package device

/** A result reported by the device's location source. */
class DeviceResult
