// Stand-in for Room's RoomDatabase (its minified base of the app's database, D0.w_2): the fields and hooks the app's inlined builder sets, over android.database.sqlite.
package D0

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.os.CancellationSignal
import java.util.concurrent.Executor

abstract class w_2 {
    /** Query executor. */
    @JvmField var b: Executor? = null
    /** Open helper. */
    @JvmField var c: SQLiteOpenHelper? = null
    /** Whether queries may run on the main thread. */
    @JvmField var e = false
    /** Callbacks. */
    @JvmField var f: List<Any>? = null
    /** Auto-migration specs by class. */
    @JvmField val g = LinkedHashMap<Class<*>, Any?>()
    /** Type converters by class. */
    @JvmField val j = LinkedHashMap<Class<*>, Any?>()

    /** createOpenHelper */
    abstract fun f(config: b_2): SQLiteOpenHelper

    /** getRequiredAutoMigrationSpecs */
    open fun i(): Set<Class<*>> = emptySet()

    /** getAutoMigrations */
    open fun g(specs: Map<Class<*>, Any?>): List<Any> = emptyList()

    /** getRequiredTypeConverters: converter classes by the DAO that needs them. */
    open fun j(): Map<Class<*>, List<Class<*>>> = emptyMap()

    /** getOpenHelper */
    fun h(): SQLiteOpenHelper = c!!

    // Room refuses a blocking query inside a suspending transaction; this stand-in opens none.
    fun assertNotSuspendingTransaction() {}

    fun query(query: m_2, signal: CancellationSignal?): Cursor = h().readableDatabase.rawQuery(query.sql, query.args, signal)
}
