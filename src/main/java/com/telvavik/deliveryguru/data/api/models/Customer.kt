package com.telvavik.deliveryguru.data.api.models

/** The signed-in customer as stored on the device: the saved cards. */
class Customer(val cards: List<Card> = emptyList())
