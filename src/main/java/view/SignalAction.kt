package view

/** A tracked lifecycle signal (21 ready, 22 stopped, 23 destroyed). */
data class SignalAction(val code: Int)
