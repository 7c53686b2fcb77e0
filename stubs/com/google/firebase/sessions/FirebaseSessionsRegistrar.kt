// Stand-in for Firebase's FirebaseSessionsRegistrar (not served): its component factories d, e, f give the names of what they would make.
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer

class FirebaseSessionsRegistrar {
    companion object {
        @JvmStatic
        fun d(container: ComponentContainer): Any? = "FirebaseSessions"

        @JvmStatic
        fun e(container: ComponentContainer): Any? = "SessionLifecycleServiceBinder"

        @JvmStatic
        fun f(container: ComponentContainer): Any? = "SessionsSettings"
    }
}
