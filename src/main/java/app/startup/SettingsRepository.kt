package app.startup

import api.ApiService
import api.CallSingle
import io.reactivex.Completable

/** Loads the region settings and stores them in the preferences; [kind] is not used. */
class SettingsRepository(
    val api: ApiService,
    kind: Int
) {

    /**
     * ResponseMapper variant 0 writes the settings to Preferences. Passing false skips loading the
     * combiner objects.
     */
    fun load(): Completable {
        val settings = CallSingle.of(api.getRegionSettings())
        val responseMapper = ResponseMapper(0, false)
        val completable = U6.e_2(settings, responseMapper, 0)
        return completable.ignoreElement()
    }
}
