package fused

import com.google.android.gms.common.api.internal.ListenerHolder

/** A LocationListener registered for updates, through its listener holder. */
class ListenerRegistration(val holder: ListenerHolder<Any>)
