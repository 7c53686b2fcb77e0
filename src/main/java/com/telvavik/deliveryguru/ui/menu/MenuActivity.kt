package com.telvavik.deliveryguru.ui.menu

import androidx.appcompat.app.AppCompatActivity

/** The menu screen; [requestCode] is the code it is opened with for a result. */
class MenuActivity : AppCompatActivity() {
    companion object {
        const val requestCode = 111
    }
}
