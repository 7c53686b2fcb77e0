package repository

import api.ApiService
import di.RepositoryBinding
import com.google.android.gms.internal.measurement.L1_2

class CompositeRepository(
    @JvmField val api: ApiService,
    @JvmField val store: L1_2,
    @JvmField val binding: RepositoryBinding,
    @JvmField val sessions: SessionRepository
)
