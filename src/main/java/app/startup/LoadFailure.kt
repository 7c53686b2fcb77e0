package app.startup

/** The state a failed load maps to. */
class LoadFailure(val error: Throwable)
