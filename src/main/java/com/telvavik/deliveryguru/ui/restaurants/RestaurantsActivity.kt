package com.telvavik.deliveryguru.ui.restaurants

import main.MainActivity

/** The drawer's screen of the restaurants. */
class RestaurantsActivity : MainActivity()
