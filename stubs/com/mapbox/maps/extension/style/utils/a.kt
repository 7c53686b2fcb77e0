// Stand-in for an outlined helper class that R8 placed in a Mapbox package (not Mapbox): scoped providers, Rx and parameter checks, concatenation.
package com.mapbox.maps.extension.style.utils

import app.di.AppComponent
import app.parcel.TaggedValue
import inject.ValueProvider
import io.reactivex.exceptions.Exceptions
import providers.LazyProvider

object a {
    /** The app component's binding id, built once. */
    @JvmStatic
    fun h(component: AppComponent, id: Int): ValueProvider = LazyProvider().apply { delegate = TaggedValue(component, id, 10) }

    /** The NullPointerException RxJava throws when subscribeActual fails; fatal errors are rethrown. */
    @JvmStatic
    fun j(e: Throwable, message: String, cause: Throwable): Throwable {
        Exceptions.throwIfFatal(e)
        return NullPointerException(message).initCause(cause)
    }

    /** Non-null check of an unboxed enum parameter, where 0 stands for null. */
    @JvmStatic
    fun r(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }

    @JvmStatic
    fun l(a: String, b: String): String = a + b
}
