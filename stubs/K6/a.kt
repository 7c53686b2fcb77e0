// Stand-in for the generated-component accessor, minified as K6.a: v() gives the app as component holder, a() its component.
package K6

import com.telvavik.deliveryguru.App

class a private constructor() {
    fun a(): Any? = App.instance.getComponent()

    companion object {
        private val holder = a()

        @JvmStatic
        fun v() = holder
    }
}
