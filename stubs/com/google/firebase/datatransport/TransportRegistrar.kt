// Stand-in for Firebase's TransportRegistrar (not served): its component factories a and b give the name of the factory they would make.
package com.google.firebase.datatransport

class TransportRegistrar {
    companion object {
        @JvmStatic
        fun a(container: H3.t_2): Any? = "TransportFactory(legacy)"

        @JvmStatic
        fun b(container: H3.t_2): Any? = "TransportFactory"
    }
}
