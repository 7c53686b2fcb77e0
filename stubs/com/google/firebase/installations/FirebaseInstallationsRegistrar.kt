// Stand-in for Firebase's FirebaseInstallationsRegistrar (not served): its component factory a gives the name of what it would make.
package com.google.firebase.installations

class FirebaseInstallationsRegistrar {
    companion object {
        @JvmStatic
        fun a(container: H3.t_2): Any? = "FirebaseInstallationsApi"
    }
}
