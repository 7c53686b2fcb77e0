package providers

import inject.ValueProvider

/** Single-threaded scoped provider: the first value is kept for the life of this instance. */
class MemoizedProvider private constructor(private var provider: ValueProvider?) : ValueProvider {
    private var instance: Any? = LazyProvider.UNSET

    override fun get(): Any? {
        if (instance === LazyProvider.UNSET) {
            instance = provider!!.get()
            provider = null
        }
        return instance
    }

    companion object {
        @JvmStatic
        fun of(provider: ValueProvider): ValueProvider =
            if (provider is MemoizedProvider || provider is LazyProvider) provider else MemoizedProvider(provider)
    }
}
