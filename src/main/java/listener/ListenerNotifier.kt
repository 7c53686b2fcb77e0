package listener

import com.google.android.gms.common.api.internal.ListenerHolder

/** Delivers one event to a held listener; [onReset] when the listener was already cleared. */
interface ListenerNotifier : ListenerHolder.Notifier<Any> {
    fun deliverCallback(listener: Any?)

    fun onReset()

    override fun notifyListener(listener: Any) = deliverCallback(listener)

    override fun onNotifyListenerFailed() = onReset()
}
