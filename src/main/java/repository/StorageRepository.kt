/*
 * Holds the local store as a public Java field and nothing else.
 */
package repository

import storage.LocalStore

class StorageRepository(@JvmField val store: LocalStore)
