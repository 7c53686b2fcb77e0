package api

import app.cart.CallbackDispatcher
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import io.reactivex.Observable

/** A failed server call: its type, the server's errors (code and title), HTTP status and body. */
class ApiException(
    val type: ErrorType,
    val errors: List<ErrorResponse.Item>,
    val httpCode: Int,
    val body: String?,
    val errorCode: ApiErrorCode = ApiErrorCode.valueOf(type.name)
) : Exception(errors.joinToString("\n") { it.title.orEmpty() }) {

    companion object {
        /**
         * A failure becomes an ApiException coded by the app's own mapping (CallbackDispatcher
         * kind 19: the server's error, no internet connection or an unknown error), as does the
         * app.api form of a failure.
         */
        @Suppress("UNCHECKED_CAST")
        fun of(e: Throwable): Throwable {
            val failure = if (e is ApiException || e is app.api.ApiException) e else (CallbackDispatcher(19).apply(e) as Observable<Any>).onErrorReturn { it }.blockingFirst() as Throwable
            return if (failure is app.api.ApiException) ApiException(ErrorType.UNKNOWN_ERROR, failure.errors, failure.httpCode, failure.errorBody, failure.code) else failure
        }
    }
}
