/*
 * Callbacks for an orders screen: progress, opening delivery or catalog, and errors.
 */
package app.orders

interface OrderView {
    fun showProgress()
    fun openDelivery()
    fun openCatalog()
    fun onError(e: Throwable)
}
