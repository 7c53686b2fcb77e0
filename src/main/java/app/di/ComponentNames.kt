package app.di

// The names the app's code reads for AppComponent's members: each provider field is named after
// another role, so here each binding id gets the name of what it builds.
val AppComponent.appStateProvider get() = locationSource // 0
val AppComponent.authRepositoryProvider get() = eventRepository // 1
val AppComponent.contextUtilsProvider get() = userDataStore // 2
val AppComponent.authServiceProvider get() = networkClient // 3
val AppComponent.apiServiceProvider get() = deviceRepository // 4
val AppComponent.apiRepositoryProvider get() = syncScheduler // 5
val AppComponent.dataManagerProvider get() = preferences // 6
val AppComponent.commonUtilsProvider get() = appService // 7
val AppComponent.dataLoaderProvider get() = sessionManager // 8
val AppComponent.jsonProvider get() = analyticsTracker // 10
val AppComponent.databaseProvider get() = database // 11
val AppComponent.mainDaoProvider get() = settingsStore // 12
val AppComponent.dataRepositoryProvider get() = notifier // 13
val AppComponent.sessionRepositoryProvider get() = mapLoader // 17
val AppComponent.preferenceRepositoryProvider get() = deliveryRepository // 18
val AppComponent.contextModule get() = dependencies

/** The local store the repositories take. */
fun AppComponent.localStore() = createSyncHelper()
