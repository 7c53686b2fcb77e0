/*
 * Both fields of an item are nullable, so an entry may lack a title or a link.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** The server's navigation menu: titled links. */
class NavigationJson(
    @Json(name = "items")
    val items: List<Item> = emptyList()
) {
    class Item(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "url")
        val url: String? = null
    )
}
