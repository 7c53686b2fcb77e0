package providers

import inject.ValueProvider

/** Thread-safe scoped provider: asks its delegate once, then keeps the value and drops the delegate. */
open class LazyProvider : ValueProvider {
    @JvmField
    var instance: Any? = UNSET

    @JvmField
    var delegate: ValueProvider? = null

    override fun get(): Any? {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        return result
    }

    companion object {
        @JvmField
        val UNSET = Any()
    }
}
