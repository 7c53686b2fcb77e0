// Stand-in for Play services' ListenerHolders, minified as e_2: hands on to com.google.android.gms.common.api.internal.ListenerHolder.
package com.bumptech.glide

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import listener.ListenerNotifier
import java.util.concurrent.Executor

class e_2 {
    /** A listener called on its executor; [key] identifies it for removal. */
    class Holder(private val holder: ListenerHolder<Any>) {
        val key: ListenerHolder.ListenerKey<Any>?
            get() = holder.listenerKey

        fun clear() = holder.clear()

        fun notifyListener(notifier: ListenerNotifier) = holder.notifyListener(notifier)
    }

    companion object {
        @JvmStatic
        fun k(listener: Any, tag: String, executor: Executor) = Holder(ListenerHolders.createListenerHolder(listener, executor, tag))
    }
}
