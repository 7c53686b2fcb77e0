package api

import app.cart.CallbackDispatcher
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import io.reactivex.Observable
import retrofit2.HttpException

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
         * An HTTP error becomes an ApiException coded by the app's own mapping (CallbackDispatcher
         * kind 19), as does the app.api form of a failure; other errors pass on.
         */
        @Suppress("UNCHECKED_CAST")
        fun of(e: Throwable): Throwable {
            val failure = if (e is HttpException) (CallbackDispatcher(19).apply(e) as Observable<Any>).onErrorReturn { it }.blockingFirst() as Throwable else e
            return if (failure is app.api.ApiException) ApiException(ErrorType.UNKNOWN_ERROR, failure.errors, failure.httpCode, failure.errorBody, failure.code) else failure
        }
    }
}
