package listeners

interface BaseCallbacks {
    fun onReady()
}
