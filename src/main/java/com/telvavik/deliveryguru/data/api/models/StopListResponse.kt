/*
 * Wraps the stop list and flattens it into menu item ids, keeping their order and any duplicates.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class StopListResponse(

    @Json(name = "stop_list_dishes")
    val items: List<StopListItem> = emptyList()

) {

    fun ids(): List<Long> {
        return items.map { it.menuItemId }
    }

}
