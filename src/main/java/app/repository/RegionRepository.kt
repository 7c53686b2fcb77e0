package app.repository

import com.telvavik.deliveryguru.data.api.models.Region
import io.reactivex.Single

class RegionRepository {
    /** The region the user is ordering in. */
    var region: Region? = null

    val currentRegion: Single<Region>
        get() = Single.fromCallable { region ?: throw IllegalStateException("no region selected") }
}
