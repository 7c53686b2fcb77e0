package listener

/** A call run against a connected client, completing [source] (Play services' RemoteCall). */
interface CartViewModel {
    fun accept(client: Any?, source: Any?)
}
