/*
 * The server's list of saved cards, under the JSON key cards.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class CardsResponse(
    @Json(name = "cards")
    val cards: List<Card> = emptyList()
)
