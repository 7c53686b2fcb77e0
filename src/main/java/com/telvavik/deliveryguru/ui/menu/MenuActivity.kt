package com.telvavik.deliveryguru.ui.menu

import main.MainActivity

/** The menu screen; [requestCode] is the code it is opened with for a result. */
class MenuActivity : MainActivity() {
    companion object {
        const val requestCode = 111
    }
}
