package com.telvavik.deliveryguru.ui.about

import androidx.appcompat.app.AppCompatActivity

/** The drawer's screen of the app. */
class AboutActivity : AppCompatActivity()
