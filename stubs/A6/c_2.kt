// Stand-in for a minified context-bound helper (A6.c_2, kind 16) that the auth repository holds.
package A6

import android.content.Context

class c_2(@JvmField val kind: Int, @JvmField val context: Context)
