package app.api

import com.telvavik.deliveryguru.data.api.models.ErrorResponse

/** A failed server call: the app's code for it, the server's errors, the HTTP status and the raw error body. */
class ApiException(
    val code: ApiErrorCode,
    val errors: List<ErrorResponse.Item>,
    val httpCode: Int,
    val errorBody: String?,
    cause: Throwable? = null
) : Exception(errors.firstOrNull()?.title ?: code.name, cause) {
    constructor(code: ApiErrorCode, cause: Throwable) : this(code, emptyList(), 0, null, cause)
}
