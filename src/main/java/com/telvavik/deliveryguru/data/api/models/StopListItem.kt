/*
 * Holds one stop-list entry: the menu item id, defaulting to 0.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class StopListItem(

    @Json(name = "menu_item_id")
    val menuItemId: Long = 0

)
