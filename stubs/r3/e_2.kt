// Stand-in for androidx.arch's IO executor (minified r3.e_2, kind 6): runs work on a shared background pool.
package r3

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class e_2(kind: Int) : Executor {
    override fun execute(command: Runnable) = io.execute(command)

    companion object {
        private val io = Executors.newFixedThreadPool(4)
    }
}
