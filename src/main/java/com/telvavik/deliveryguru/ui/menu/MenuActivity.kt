package com.telvavik.deliveryguru.ui.menu

import android.os.Bundle
import app.dispatch.MultiplexedCallback
import main.MainActivity

/** The menu screen; [requestCode] is the code it is opened with for a result. */
class MenuActivity : MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "menu opened" for the current region (kind 17); without one the failure is logged (kind 18).
        appState.regionRepository.currentRegion.subscribe(MultiplexedCallback(17)::accept, MultiplexedCallback(18)::accept)
    }

    companion object {
        const val requestCode = 111
    }
}
