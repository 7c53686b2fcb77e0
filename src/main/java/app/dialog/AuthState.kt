package app.dialog

import com.telvavik.deliveryguru.utils.Preferences
import repository.AuthRepository

/** Signed in once the server's auth token is stored (ResponseMapper kind 4). */
fun AuthRepository.isAuthorized() = !Preferences.authToken.isNullOrEmpty()
