package repository

/** Settings of this device. */
interface DeviceSettings
