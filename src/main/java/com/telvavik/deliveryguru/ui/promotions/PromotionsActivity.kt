package com.telvavik.deliveryguru.ui.promotions

import androidx.appcompat.app.AppCompatActivity

/** The drawer's screen of news (IS_NEWS) and promotions. */
class PromotionsActivity : AppCompatActivity()
