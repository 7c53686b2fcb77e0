package repository

import D6.a
import storage.LocalStore

/** Reaches the data loader lazily, as the loader itself depends on this repository. */
class DeferredRepository(@JvmField val loader: a, @JvmField val store: LocalStore) : DeviceSettings
