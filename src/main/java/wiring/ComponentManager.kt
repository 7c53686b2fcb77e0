package wiring

import creators.ComponentCreator

/** Builds the component on first request and returns the same one afterwards. */
class ComponentManager(private val creator: ComponentCreator) {
    private var component: Any? = null

    @Synchronized
    fun getComponent(): Any = component ?: creator.create().also { component = it }
}
