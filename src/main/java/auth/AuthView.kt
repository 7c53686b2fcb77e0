/*
 * AuthPresenter calls hideProgress first, then onAuthRetryRequired or handleSendError to end a
 * code request, and onAuthSuccess or showError to end a code check.
 */
package auth

import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse

/** The login screen as its presenter sees it. */
interface AuthView {
    fun setCode(code: String)
    fun showError(e: Throwable)
    fun handleSendError(e: Throwable)
    fun onAuthSuccess()
    fun openWebPage(url: String)
    fun showCaptcha()
    fun onAuthRetryRequired(response: AuthRequestResponse)
    fun showProgress()
    fun hideProgress()
}
