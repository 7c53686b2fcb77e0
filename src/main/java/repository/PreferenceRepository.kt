package repository

import storage.LocalStore

/** User preferences kept in the local store. */
class PreferenceRepository(@JvmField val store: LocalStore) : DeliveryRepository
