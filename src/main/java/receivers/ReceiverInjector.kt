package receivers

/** Injects broadcast receivers from the receiver component. */
interface ReceiverInjector
