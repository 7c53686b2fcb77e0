package di

import manager.DataManager

/** Binds the data manager to a repository under the given kind. */
class RepositoryBinding(@JvmField val manager: DataManager, @JvmField val kind: Int)
