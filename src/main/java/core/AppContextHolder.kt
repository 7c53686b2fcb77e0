/*
 * Gives static Java-visible access to App.instance as a Context.
 */
package core

import android.content.Context
import com.telvavik.deliveryguru.App

object AppContextHolder {
    /** The application context. */
    @JvmStatic
    fun getContext(): Context = App.instance
}
