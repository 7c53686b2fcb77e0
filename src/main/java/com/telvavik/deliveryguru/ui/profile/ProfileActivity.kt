package com.telvavik.deliveryguru.ui.profile

import androidx.appcompat.app.AppCompatActivity

/** The drawer's screen of the user's profile. */
class ProfileActivity : AppCompatActivity()
