/*
 * Adds updateView, which calls the given view action's run at once.
 */
package base

import view.ViewAction

abstract class BasePresenter<V : Any> : app.mvp.BasePresenter<V>() {
    fun updateView(action: ViewAction) = action.run()
}
