package appset

import android.content.Context
import java.util.UUID
import java.util.concurrent.ExecutorService

/** Gives this app its app-set id, kept in its own preferences, on [executor]. */
class AppSetIdClient(private val context: Context, val executor: ExecutorService) {
    fun appSetId(): String {
        val prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        return prefs.getString("app_set_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("app_set_id", it).apply() }
    }
}
