package app.order

/** A minified singleton whose class is only loaded (see MultiplexedCallback); [a] is its instance. */
class j_2 private constructor() {
    companion object {
        @JvmField
        val a = j_2()
    }
}
