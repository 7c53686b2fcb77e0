package providers

import app.di.AppComponent
import app.parcel.TaggedValue
import inject.ValueProvider

/** Scoped providers of the app component's bindings. */
object ScopedBindings {
    /** The binding with [id], built once. */
    @JvmStatic
    fun of(component: AppComponent, id: Int): ValueProvider = LazyProvider().apply { delegate = TaggedValue(component, id, 10) }
}
