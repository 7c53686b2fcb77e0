package host

import device.DeviceResult

/** A tracked device result. */
data class ResultAction(val result: DeviceResult, val code: Int)
