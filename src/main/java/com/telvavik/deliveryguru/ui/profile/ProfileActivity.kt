package com.telvavik.deliveryguru.ui.profile

import main.MainActivity

/** The drawer's screen of the user's profile. */
class ProfileActivity : MainActivity()
