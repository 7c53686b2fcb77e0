package workers

/** Injects workers from the receiver component. */
interface WorkerInjector
