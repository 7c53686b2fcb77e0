package auth

import api.ApiException
import api.CallSingle
import app.di.AppComponent
import app.startup.ResponseMapper
import base.BasePresenter
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import repository.AuthRepository

/** Login: the code request's outcome, the code check, and the terms and privacy pages. */
class AuthPresenter @Inject constructor(
    val authRepository: AuthRepository,
    val schedulers: AppSchedulers
) : BasePresenter<AuthView>() {

    fun onCodeRequested(phone: String, response: AuthRequestResponse) {
        view.hideProgress()
        view.onAuthRetryRequired(response)
    }

    fun onCodeRequestFailed(error: Throwable) {
        view.hideProgress()
        view.handleSendError(ApiException.of(error))
    }

    /** Checks a fully entered code for the phone with the server; a right one signs in [name] with [phone]. */
    fun checkCode(name: String, phone: String, code: String) {
        view.showProgress()
        disposables.add(
            CallSingle.of(authRepository.authService.checkCode(mapOf("phone" to phone, "code" to code)))
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideProgress()
                    ResponseMapper(4).accept(it)
                    App.instance.appState.profileRepository.profile = Profile(name = name, phone = phone)
                    view.onAuthSuccess()
                }, {
                    view.hideProgress()
                    view.showError(ApiException.of(it))
                })
        )
    }

    fun onTermsClicked() = view.openWebPage(TERMS_URL)

    fun onPrivacyPolicyClicked() = view.openWebPage(PRIVACY_URL)

    companion object {
        const val TERMS_URL = "https://conditions.app.example/terms"
        const val PRIVACY_URL = "https://conditions.app.example/privacy"

        /** What Hilt would inject: the presenter over the app component's AuthRepository, bound to [view]. */
        fun create(view: AuthView) = AuthPresenter(
            (App.instance.component as AppComponent).eventRepository.get() as AuthRepository,
            AppSchedulers()
        ).also { it.view = view }
    }
}
