// Stand-in for L1_2, a class R8 merged from three app classes: the local store (UserDataStore + JSON
// engine), the current-location listener wrapper (holder, kind, TaskSource) and a toolbar view binding.
package com.google.android.gms.internal.measurement

import android.view.View

class L1_2 private constructor(val a: Any?, val b: Any?, val kind: Int, @JvmField val c: View?) {
    /** Local store: the user data store and the JSON engine it reads and writes with. */
    constructor(store: Any?, json: Any?) : this(store, json, 0, null)

    /** Location listener: the listener holder, its kind and the completion source it reports to. */
    constructor(holder: Any?, kind: Int, completion: tasks.TaskSource<Any?>) : this(holder, completion, kind, null)

    companion object {
        /** Binds the included toolbar layout, whose root is the Toolbar itself. */
        @JvmStatic
        fun r(root: View) = L1_2(null, null, 0, root)
    }
}
