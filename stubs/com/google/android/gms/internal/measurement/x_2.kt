// Stand-in for a minified nested view binding R8 placed as x_2 (an included empty-state layout).
package com.google.android.gms.internal.measurement

import android.view.View

class x_2(val root: View) : O0.a {
    override fun e() = root
}
