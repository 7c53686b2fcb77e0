// Stand-in for Firebase's FirebaseInstallationsRegistrar (not served): its component factory a gives the name of what it would make.
package com.google.firebase.installations

import com.google.firebase.components.ComponentContainer

class FirebaseInstallationsRegistrar {
    companion object {
        @JvmStatic
        fun a(container: ComponentContainer): Any? = "FirebaseInstallationsApi"
    }
}
