package logging

import android.util.Log

object AppLog {
    private const val TAG = "DeliveryGuru"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
