package storage

import analytics.AnalyticsTracker
import com.telvavik.deliveryguru.utils.UserDataStore

/** The local store the repositories take: the user data store and the JSON engine it reads and writes with. */
class LocalStore(@JvmField val userDataStore: UserDataStore, @JvmField val json: AnalyticsTracker)
