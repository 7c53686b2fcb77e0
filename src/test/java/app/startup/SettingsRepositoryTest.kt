/*
 * Checks that SettingsRepository.load fetches region settings from Backend and stores the region
 * id, phone and minimum order sum in Preferences.
 */
package app.startup

import api.NetworkModule
import backend.Backend
import com.telvavik.deliveryguru.utils.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun loadStoresTheServersRegionSettings() {
        Backend.start()
        Backend.regionSettings = JSONObject("""{"region_id":7,"phone":"+100","min_order_sum":500}""")
        try {
            SettingsRepository(NetworkModule.apiService(), 0).load().blockingAwait()
        } finally {
            // Resets Backend's region settings even if load fails; the stored Preferences are
            // checked afterwards.
            Backend.regionSettings = JSONObject()
        }
        Preferences.regionSettings.run {
            assertEquals(7L, regionId)
            assertEquals("+100", phone)
            assertEquals(500, minOrderSum)
        }
    }
}
