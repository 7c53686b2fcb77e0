/*
 * Gathers the API service, app state, utilities, auth and preferences, and exposes each one as a
 * public Java field.
 */
package repository

import api.ApiService
import app.di.AppState
import com.telvavik.deliveryguru.utils.CommonUtils

class SessionRepository(
    @JvmField val api: ApiService,
    @JvmField val appState: AppState,
    @JvmField val utils: CommonUtils,
    @JvmField val auth: AuthRepository,
    @JvmField val preferences: PreferenceRepository
)
