package app.repository

import com.telvavik.deliveryguru.data.api.models.Profile
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProfileRepository {
    /** The signed-in user's profile; each new one is emitted to the observers. */
    val profile: BehaviorSubject<Profile> = BehaviorSubject.create()

    fun observeProfile(): Observable<Profile> = profile
}
