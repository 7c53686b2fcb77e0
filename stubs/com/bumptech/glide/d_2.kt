// Stand-in for helpers R8 placed as com.bumptech.glide.d_2: D is androidx.viewbinding.ViewBindings.findChildViewById,
// A the app's fallback error-body parser ({"error": {"code", "title"}} or {"code", "title"}).
package com.bumptech.glide

import android.view.View
import android.view.ViewGroup
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import org.json.JSONObject

object d_2 {
    @JvmStatic
    fun A(body: String): ErrorResponse {
        val json = JSONObject(body)
        val error = json.optJSONObject("error") ?: json
        val code = error.optString("code").ifEmpty { return ErrorResponse() }
        return ErrorResponse(listOf(ErrorResponse.Item(code, error.optString("title", error.optString("message")))))
    }

    /** The first view with [id] among [root]'s children and their descendants (not root itself). */
    @JvmStatic
    fun <T : View> D(root: View, id: Int): T? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) root.getChildAt(i).findViewById<T>(id)?.let { return it }
        return null
    }
}
