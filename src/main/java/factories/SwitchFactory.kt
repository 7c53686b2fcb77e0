package factories

import concurrency.ScopeFactory
import inject.ValueProvider
import scopes.MainDispatcherSource

/** Builds the retained component's binding selected by id. */
class SwitchFactory(private val id: Int) : ValueProvider {
    override fun get(): Any? = when (id) {
        // The retained scope, which outlives the activities of one retained component.
        9 -> ScopeFactory.create(MainDispatcherSource.dispatcher)
        else -> throw AssertionError(id)
    }
}
