package flow

/** Injects flow screens from the activity component. */
interface FlowInjector
