package inject

/** Hands out a bound value; scoped wrappers (LazyProvider, MemoizedProvider) keep the first one. */
interface ValueProvider {
    fun get(): Any?
}
