/*
 * Bundles the API service, local store, a repository binding and sessions into public Java fields.
 */
package repository

import api.ApiService
import di.RepositoryBinding
import storage.LocalStore

class CompositeRepository(
    @JvmField val api: ApiService,
    @JvmField val store: LocalStore,
    @JvmField val binding: RepositoryBinding,
    @JvmField val sessions: SessionRepository
)
