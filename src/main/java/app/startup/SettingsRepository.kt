package app.startup

import api.ApiService
import api.CallSingle

/** Loads the region settings and stores them in the preferences; [kind] is not used. */
class SettingsRepository(
    val api: ApiService,
    kind: Int
) {

    /**
     * ResponseMapper variant 0 writes the settings to Preferences. Passing false skips loading the
     * combiner objects.
     */
    fun load(): Q6.c_2 {
        val settings = CallSingle.of(api.getRegionSettings())
        val responseMapper = ResponseMapper(0, false)
        val completable = U6.e_2(settings, responseMapper, 0)
        return Q6.c_2(2, completable)
    }
}
