/*
 * Declares a single callback, onDestroyed, which every implementer must provide.
 */
package observers

interface StateCallbacks {
    fun onDestroyed()
}
