package creators

import android.app.Application
import app.di.AppComponent
import wiring.ContextModule

/** Creates the component selected by kind for the given application. */
class ComponentCreator(private val kind: Int, private val app: Application) {
    fun create(): Any = when (kind) {
        4 -> AppComponent(ContextModule(app))
        else -> throw AssertionError(kind)
    }
}
