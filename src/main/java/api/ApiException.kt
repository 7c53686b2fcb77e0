package api

import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import org.json.JSONObject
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
         * An HTTP error ({"errors":[{"code","title"}]}) or the app.api form of a failure becomes an
         * ApiException coded by the first error; other errors pass on.
         */
        fun of(e: Throwable): Throwable {
            if (e is app.api.ApiException) return ApiException(ErrorType.UNKNOWN_ERROR, e.errors, e.httpCode, e.errorBody, e.code)
            if (e !is HttpException) return e
            val body = e.response()?.errorBody()?.string()
            val errors = try {
                val list = JSONObject(body!!).getJSONArray("errors")
                List(list.length()) { list.getJSONObject(it).run { ErrorResponse.Item(optString("code"), optString("title")) } }
            } catch (x: Exception) {
                emptyList()
            }
            val code = when (errors.firstOrNull()?.code) {
                "incorrect_code" -> ApiErrorCode.INCORRECT_CODE_FOR_PHONE
                "expired_code" -> ApiErrorCode.EXPIRED_CODE_FOR_PHONE
                "already_sent" -> ApiErrorCode.ALREADY_SENT
                "invalid_phone" -> ApiErrorCode.INVALID_PHONE
                "exceeded_attempts" -> ApiErrorCode.EXCEEDED_ATTEMPTS
                else -> ApiErrorCode.UNKNOWN_ERROR
            }
            return ApiException(ErrorType.UNKNOWN_ERROR, errors, e.code(), body, code)
        }
    }
}
