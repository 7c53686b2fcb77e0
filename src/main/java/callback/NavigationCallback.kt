package callback

/** Receives the navigation drawer's item clicks; [host] is the activity holding the drawer. */
interface NavigationCallback {
    val host: Any
}
