/*
 * Posts a CartLoadRunnable to the owner's dispatcher; mode 0 posts the load and calls recalculate
 * right after posting, other modes post the cleanup.
 */
package app.cart

import java.util.concurrent.Callable

class CartRefreshTask(val owner: CartViewModel, val mode: Int) : Callable<Unit> {
    override fun call() {
        when(mode) {
            0 -> {
                owner.dispatcher.post(CartLoadRunnable(owner, 0))
                owner.recalculate()
            }
            else -> owner.dispatcher.post(CartLoadRunnable(owner, 1))
        }
    }
}
