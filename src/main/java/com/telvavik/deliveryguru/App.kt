package com.telvavik.deliveryguru

import app.di.AppState
import app.di.InjectingApplication

class App : InjectingApplication() {
    // Set by InjectingApplication.onCreate from the app component.
    lateinit var appState: AppState

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: App
    }
}
