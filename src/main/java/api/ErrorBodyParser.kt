package api

import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import org.json.JSONObject

/** The fallback reading of an error body: {"error": {"code", "title"}} or {"code", "title"}. */
object ErrorBodyParser {
    @JvmStatic
    fun parse(body: String): ErrorResponse {
        val json = JSONObject(body)
        val error = json.optJSONObject("error") ?: json
        val code = error.optString("code").ifEmpty { return ErrorResponse() }
        return ErrorResponse(listOf(ErrorResponse.Item(code, error.optString("title", error.optString("message")))))
    }
}
