// Stand-in for Firebase's TransportRegistrar (not served): its component factories a and b give the name of the factory they would make.
package com.google.firebase.datatransport

import com.google.firebase.components.ComponentContainer

class TransportRegistrar {
    companion object {
        @JvmStatic
        fun a(container: ComponentContainer): Any? = "TransportFactory(legacy)"

        @JvmStatic
        fun b(container: ComponentContainer): Any? = "TransportFactory"
    }
}
