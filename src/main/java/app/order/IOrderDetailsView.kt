/*
 * Callbacks for an order details screen: progress, refreshing, two kinds of error, and loaded
 * data.
 */
package app.order

interface IOrderDetailsView {
    fun showProgress()
    fun hideProgress()
    fun setRefreshing(refreshing: Boolean)
    fun showError(e: Throwable)
    fun showFailure(e: Throwable)
    fun showData(data: OrderScreenData)
}
