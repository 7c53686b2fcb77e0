// Stand-in for Room's DatabaseConfiguration (minified D0.b_2): what the database is opened with.
package D0

import android.content.Context
import java.util.concurrent.Executor

class b_2(
    @JvmField val a: Context,
    @JvmField val g: Executor,
    @JvmField val d: j_2,
    @JvmField val e: List<Any>,
    @JvmField val f: Int,
    migrationsNotRequiredFrom: Set<Any>,
    @JvmField val k: List<Any>,
    @JvmField val l: List<Any>
)
