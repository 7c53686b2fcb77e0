/*
 * Describes the startup reply read through Moshi: each field is tied to its JSON key by @Json, and
 * every field has a default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.entity.ClientStatus
import com.telvavik.deliveryguru.entity.FeedbackReason

/**
 * Several Kotlin names differ from their keys: user_menu feeds navigationMenu,
 * value_added_tax_message feeds vatMessage, and sbp_qr_expired_after feeds onlinePaymentMaxTime,
 * so search by key when matching the server.
 */
data class StartupResponse(

    @Json(name = "user_menu")
    val navigationMenu: NavigationJson? = null,

    @Json(name = "status")
    val status: ClientStatus? = null,

    @Json(name = "regions")
    val regions: List<Region> = emptyList(),

    @Json(name = "feedback_reasons")
    val feedbackReasons: List<FeedbackReason> = emptyList(),

    @Json(name = "default_region_id")
    val defaultRegionId: Long = 0,

    @Json(name = "single_restaurant")
    val isSingleRestaurant: Boolean = false,

    @Json(name = "auth_method")
    val authMethodType: AuthMethodType = AuthMethodType.SMS,

    @Json(name = "language")
    val language: String = "",

    @Json(name = "hidden_fields")
    val hiddenFields: List<String> = listOf(),

    @Json(name = "value_added_tax_message")
    val vatMessage: String = "",

    @Json(name = "sbp_qr_expired_after")
    val onlinePaymentMaxTime: Int = 0
)
