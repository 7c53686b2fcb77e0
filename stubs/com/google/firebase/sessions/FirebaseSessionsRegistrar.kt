// Stand-in for Firebase's FirebaseSessionsRegistrar (not served): its component factories d, e, f give the names of what they would make.
package com.google.firebase.sessions

class FirebaseSessionsRegistrar {
    companion object {
        @JvmStatic
        fun d(container: H3.t_2): Any? = "FirebaseSessions"

        @JvmStatic
        fun e(container: H3.t_2): Any? = "SessionLifecycleServiceBinder"

        @JvmStatic
        fun f(container: H3.t_2): Any? = "SessionsSettings"
    }
}
