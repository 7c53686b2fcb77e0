package com.telvavik.deliveryguru

import app.di.AppState
import app.di.InjectingApplication
import timber.log.Timber

class App : InjectingApplication() {
    // Set by InjectingApplication.onCreate from the app component.
    lateinit var appState: AppState

    override fun onCreate() {
        instance = this
        // Errors are logged to logcat, through one tree for the process.
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        super.onCreate()
    }

    companion object {
        lateinit var instance: App
    }
}
