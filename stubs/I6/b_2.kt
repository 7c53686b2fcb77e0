// Stand-in for RxAndroid 2's AndroidSchedulers, minified as I6.b_2: hands on to io.reactivex.android.schedulers.AndroidSchedulers.
package I6

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object b_2 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
