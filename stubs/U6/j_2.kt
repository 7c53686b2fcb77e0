// Stand-in for RxJava 2's SingleTimer, minified as U6.j_2 (its delay constant-folded): hands on to io.reactivex.Single.timer.
package U6

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.TimeUnit

class j_2(private val unit: TimeUnit, private val scheduler: Scheduler) : H6.l_2<Long>() {
    override fun subscribeActual(observer: SingleObserver<in Long>) = Single.timer(DELAY, unit, scheduler).subscribe(observer)

    companion object {
        const val DELAY = 1000L
    }
}
