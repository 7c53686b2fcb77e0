package device

/** Device-facing backend calls; the API service is one. */
interface DeviceRepository
