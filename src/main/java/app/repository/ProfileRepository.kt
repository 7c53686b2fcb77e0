package app.repository

import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.Maybe
import io.reactivex.Observable

/** The signed-in user's profile (the name and phone given at sign-in), kept in the preferences so that a restart still has it. */
class ProfileRepository {
    var profile: Profile?
        get() = Preferences.profile
        set(value) {
            Preferences.profile = value
        }

    /** The profile; with nobody signed in the stream ends without a value. */
    fun observeProfile(): Observable<Profile> = Maybe.fromCallable<Profile> { profile }.toObservable()
}
