package logging

import android.util.Log

object ErrorLogger {
    fun log(e: Throwable) {
        Log.e("ErrorLogger", e.toString(), e)
    }
}
