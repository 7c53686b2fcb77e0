package com.telvavik.deliveryguru.ui.promotions

import main.MainActivity

/** The drawer's screen of news (IS_NEWS) and promotions. */
class PromotionsActivity : MainActivity()
