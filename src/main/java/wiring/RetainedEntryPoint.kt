package wiring

/** Entry point of the retained (activity-surviving) component. */
interface RetainedEntryPoint
