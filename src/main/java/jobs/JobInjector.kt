package jobs

/** Injects jobs from the receiver component. */
interface JobInjector
