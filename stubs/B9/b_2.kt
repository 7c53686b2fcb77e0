// Stand-in for Timber's facade, minified as B9.b_2: a tiny logger over android.util.Log.
package B9

import android.util.Log

class b_2 private constructor() {
    /** The planted tree: its b is e(Throwable). */
    class Tree {
        fun b(t: Throwable) {
            Log.e(TAG, t.message, t)
        }
    }

    companion object {
        private const val TAG = "App"

        @JvmField
        val c = Tree()

        @JvmStatic
        fun c(t: Throwable?, message: String) {
            Log.e(TAG, message, t)
        }

        @JvmStatic
        fun b(t: Throwable) = c.b(t)
    }
}
