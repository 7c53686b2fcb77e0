package dispatch

import tracking.ActionTracker
import java.util.concurrent.CopyOnWriteArraySet

/** Holds the subscribers a dispatcher forwards to and the tracker it records with. */
open class CallbackRegistry {
    @JvmField val tracker = ActionTracker()
    @JvmField val listeners: MutableSet<Any> = CopyOnWriteArraySet()
}
