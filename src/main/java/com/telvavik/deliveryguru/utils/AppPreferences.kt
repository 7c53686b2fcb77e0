package com.telvavik.deliveryguru.utils

import android.content.SharedPreferences
import com.telvavik.deliveryguru.data.api.models.Customer
import com.telvavik.deliveryguru.data.api.models.OrderDetails
import com.telvavik.deliveryguru.entity.AuthMethodType

/** The order, customer and device settings, kept in the same storage as [Preferences]. */
object AppPreferences {
    val prefs: SharedPreferences
        get() = Preferences.preferences

    var pushToken: String?
        get() = Preferences.read("PUSH_TOKEN", String::class.java)
        set(value) = Preferences.write("PUSH_TOKEN", value)

    var openMapOnStart: Boolean
        get() = Preferences.read("OPEN_MAP_ON_START", Boolean::class.java) ?: true
        set(value) = Preferences.write("OPEN_MAP_ON_START", value)

    var syncLocalTime: Long
        get() = Preferences.read("SYNC_LOCAL_TIME", Long::class.java) ?: 0L
        set(value) = Preferences.write("SYNC_LOCAL_TIME", value)

    var syncServerTime: Long
        get() = Preferences.read("SYNC_SERVER_TIME", Long::class.java) ?: 0L
        set(value) = Preferences.write("SYNC_SERVER_TIME", value)

    val authMethod: AuthMethodType
        get() = Preferences.authMethodType

    // Also read as getOrderDetails(); the JVM name keeps the two apart.
    @get:JvmName("orderDetailsProperty")
    val orderDetails: OrderDetails
        get() = getOrderDetails()

    fun getOrderDetails(): OrderDetails = Preferences.read("ORDER_DETAILS", OrderDetails::class.java) ?: OrderDetails()

    fun saveOrderDetails(details: OrderDetails) = Preferences.write("ORDER_DETAILS", details)

    /** The customer's saved cards are the ones Preferences.saveCards stored. */
    fun getCustomer() = Customer(Preferences.cards.cards)
}
