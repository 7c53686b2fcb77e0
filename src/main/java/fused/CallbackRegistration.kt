package fused

import com.google.android.gms.common.api.internal.ListenerHolder

/** A LocationCallback registered for updates, through its listener holder. */
class CallbackRegistration(val holder: ListenerHolder<Any>)
