package time

/** Source of the current time. */
interface Clock
