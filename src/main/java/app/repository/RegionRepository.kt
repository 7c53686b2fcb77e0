package app.repository

import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.utils.Preferences
import interactor.StartupInteractor
import io.reactivex.Single

/** The regions the startup stored, and the one selected among them (Preferences.regionId). */
class RegionRepository {
    val regions = StartupInteractor.Data<List<Region>>()

    val regionUpdates = StartupInteractor.Updates()

    fun selectRegion(id: Long) {
        Preferences.regionId = id
    }

    /** The region the user is ordering in. */
    val region: Region?
        get() = regions.value?.firstOrNull { it.id == Preferences.regionId }

    val currentRegion: Single<Region>
        get() = Single.fromCallable { region ?: throw IllegalStateException("no region selected") }
}
