package fused

import com.google.android.gms.common.api.internal.ListenerHolder
import tasks.TaskSource

/** A current-location request's listener: its holder, its kind and the completion source it reports to. */
class LocationListenerWrapper(@JvmField val holder: ListenerHolder<Any>, @JvmField val kind: Int, @JvmField val completion: TaskSource<Any?>)
