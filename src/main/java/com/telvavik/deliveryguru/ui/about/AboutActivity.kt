package com.telvavik.deliveryguru.ui.about

import main.MainActivity

/** The drawer's screen of the app. */
class AboutActivity : MainActivity()
