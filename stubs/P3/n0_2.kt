// Stand-in for dagger's Preconditions (minified P3.n0_2): g = checkNotNullFromProvides.
package P3

object n0_2 {
    @JvmStatic
    fun g(value: Any?): Any = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
