package com.telvavik.deliveryguru.ui.restaurants

import androidx.appcompat.app.AppCompatActivity

/** The drawer's screen of the restaurants. */
class RestaurantsActivity : AppCompatActivity()
