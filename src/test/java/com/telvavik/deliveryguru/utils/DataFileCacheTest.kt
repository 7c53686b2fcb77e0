/*
 * Checks DataFileCache, which saves a value as a JSON file under filesDir, named by the cache
 * name, holding the data and the time it was saved, and reads it back with Moshi. A missing or
 * unreadable file gives the default value. The tests show that each instance keeps in memory the
 * value it last read or saved and does not see later changes made by other instances or to the
 * file.
 */
package com.telvavik.deliveryguru.utils

import app.di.AppComponent
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.App
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DataFileCacheTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val file = File(app.filesDir, "regions")

    /**
     * A new instance for each call, typed as a list of strings with ["default"] as its fallback.
     */
    private fun cache() = DataFileCache("regions", ResourceManager(app), (app.getComponent() as AppComponent).getAnalytics().moshi,
        Types.newParameterizedType(List::class.java, String::class.java), listOf("default"))

    @Test
    fun dataIsStoredWithItsSaveTimeAndReadBack() {
        cache().setData(listOf("a", "b"))
        val saved = JSONObject(file.readText())
        // The data is stored as a JSON string inside the "data" field, not as a nested array.
        assertEquals("[\"a\",\"b\"]", saved.getString("data"))
        // The timestamp is a LocalDateTime in ISO form, written at save time.
        assertTrue(Duration.between(LocalDateTime.parse(saved.getString("timestamp")), LocalDateTime.now()).seconds in 0..60)
        assertEquals(listOf("a", "b"), cache().data.blockingGet())
    }

    @Test
    fun aMissingOrBrokenFileGivesTheDefaultAndTheValueIsCached() {
        val first = cache()
        assertEquals(listOf("default"), first.getDataSync())
        file.writeText("{broken")
        assertEquals(listOf("default"), cache().getDataSync())
        cache().setData(listOf("x"))
        // `first` already holds the default, so the value saved through another instance does not
        // reach it.
        assertEquals(listOf("default"), first.getDataSync())
        val second = cache()
        second.setData(listOf("y"))
        file.delete()
        // The value saved by `second` is kept in memory, so deleting the file does not change what
        // it returns.
        assertEquals(listOf("y"), second.getDataSync())
    }
}
