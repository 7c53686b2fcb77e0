// Stand-in for Mapbox bindgen's Expected (not served): an error or a value, with its Transformer and Action callbacks.
package com.mapbox.bindgen

class Expected<E, V>(val error: E?, val value: V?) {
    fun interface Transformer<T, R> {
        fun invoke(input: T): R
    }

    fun interface Action<T> {
        fun run(value: T)
    }
}
