/*
 * Each value is serialized through JsonUtils with one Moshi instance and stored as a string in
 * SharedPreferences. read parses the stored string back to the requested type, and write
 * serializes a value and applies it. Pref turns these into typed properties that fall back to a
 * default. The helper save methods and currentLocale go through those properties.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.NavigationJson
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.entity.AuthMethodType
import json.JsonUtils
import java.lang.reflect.Type
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's stored settings; every value is kept as JSON under its key. */
object Preferences {
    // The current app's storage (read each time: a new App, as in each test, has its own).
    val preferences: SharedPreferences get() = App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * Added with addLast, so Moshi's built-in adapters are tried first and Kotlin reflection
     * handles the remaining classes.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    val supportedLanguages: Collection<String> = listOf("en", "ru")

    /**
     * Passes the stored string, or null when the key is absent, together with the type to
     * JsonUtils.
     */
    fun <T> read(key: String, type: Type): T? = JsonUtils.fromJsonOfType(moshi, preferences.getString(key, null), type)

    fun write(key: String, value: Any?) {
        // A null value makes putString remove the key. apply() updates the in-memory values at
        // once and writes to disk in the background.
        preferences.edit().putString(key, value?.let { JsonUtils.toJson(moshi, it) }).apply()
    }

    private class Pref<T>(private val key: String, private val type: Type, private val default: T) : ReadWriteProperty<Any, T> {
        /**
         * A missing key or a null parse gives the default; for example, regionId reads 0L before
         * anything has been written.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): T = read(key, type) ?: default
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = write(key, value)
    }

    var navigationMenu: NavigationJson? by Pref("NAVIGATION_MENU", NavigationJson::class.java, null)
    var singleRestaurant: Boolean by Pref("SINGLE_RESTAURANT", Boolean::class.java, false)
    var vatMessage: String by Pref("VAT_MESSAGE", String::class.java, "")
    var regionId: Long by Pref("REGION_ID", Long::class.java, 0L)
    var regionConfirmed: Boolean by Pref("REGION_CONFIRMED", Boolean::class.java, false)
    var regionSettings: RegionSettings by Pref("REGION_SETTINGS", RegionSettings::class.java, RegionSettings())
    var authMethodType: AuthMethodType by Pref("AUTH_METHOD", AuthMethodType::class.java, AuthMethodType.SMS)
    /**
     * The default is evaluated once, when Preferences is first initialized. A device language
     * change after that is not reflected until the process restarts.
     */
    var language: String by Pref("LANGUAGE", String::class.java, Locale.getDefault().language)
    var numberOfPersonsVisible: Boolean by Pref("NUMBER_OF_PERSONS_VISIBLE", Boolean::class.java, true)
    var onlinePaymentMaxTime: Int by Pref("ONLINE_PAYMENT_MAX_TIME", Int::class.java, 0)
    var authToken: String? by Pref("AUTH_TOKEN", String::class.java, null)
    var profile: Profile? by Pref("PROFILE", Profile::class.java, null)
    var cards: CardsResponse by Pref("CARDS", CardsResponse::class.java, CardsResponse())

    fun saveAuthToken(token: String) {
        // Assigning goes through the Pref delegate, so this is the same as writing authToken
        // directly.
        authToken = token
    }

    fun saveCards(cards: CardsResponse) {
        this.cards = cards
    }

    // Texts follow the app's language; the region, and with it the prices' currency, stays the device's.
    fun currentLocale() = Locale(language, Resources.getSystem().configuration.locales[0].country)
}
