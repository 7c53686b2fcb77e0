// Stand-in for dagger's DoubleCheck as dagger.Lazy (minified D6.a): the provider is asked once, on the first get().
package D6

import inject.ValueProvider
import providers.LazyProvider

class a(provider: ValueProvider) : LazyProvider() {
    init {
        delegate = provider
    }
}
