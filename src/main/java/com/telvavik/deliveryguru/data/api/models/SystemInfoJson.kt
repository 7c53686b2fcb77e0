/*
 * Collects app, device, screen and region details in mutable fields tied to JSON keys; numbers
 * left unset stay 0 and strings stay null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class SystemInfoJson {

    @Json(name = "app_version")
    var appVersion: String? = null

    @Json(name = "app_build")
    var appBuild: Int = 0

    @Json(name = "app_platform")
    var appPlatform: String? = null

    @Json(name = "os_version")
    var osVersion: Int = 0

    @Json(name = "device_manufacturer")
    var deviceManufacturer: String? = null

    @Json(name = "device_model")
    var deviceModel: String? = null

    @Json(name = "device_type")
    var deviceType: String? = null

    @Json(name = "screen_width")
    var screenWidth: Int = 0

    @Json(name = "screen_height")
    var screenHeight: Int = 0

    /**
     * Float, unlike the Int width and height.
     */
    @Json(name = "screen_scale_factor")
    var screenScaleFactor: Float = 0f

    @Json(name = "uuid")
    var uuid: String? = null

    /**
     * AUID is the only upper-case key among the snake_case ones and is kept apart from uuid.
     */
    @Json(name = "AUID")
    var auid: String? = null

    @Json(name = "region_id")
    var regionId: Long = 0L

    @Json(name = "region_name")
    var regionName: String? = null

    @Json(name = "locale")
    var locale: String? = null

}
