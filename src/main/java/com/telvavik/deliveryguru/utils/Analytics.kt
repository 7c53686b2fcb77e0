package com.telvavik.deliveryguru.utils

/** The analytics service can't be had here: events are kept in order so they can be read back. */
object Analytics {
    class Event(val name: String, val params: Map<String, Any?>?)

    val events = mutableListOf<Event>()

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?) {
        synchronized(events) { events.add(Event(name, params)) }
    }
}
