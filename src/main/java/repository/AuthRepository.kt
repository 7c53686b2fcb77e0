package repository

import A6.c_2
import api.ApiService
import api.AuthService
import com.telvavik.deliveryguru.utils.ContextUtils

/** Sign-in state and calls. */
class AuthRepository(
    @JvmField val contextUtils: ContextUtils,
    @JvmField val authService: AuthService,
    @JvmField val api: ApiService,
    @JvmField val context: c_2,
    @JvmField val apiRepository: ApiRepository
) : EventRepository {
    /** The solved captcha's token, sent with the next code request. */
    var captchaToken: String? = null
}
