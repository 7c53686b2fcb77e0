package host

/** Injects host activities from the activity component. */
interface HostInjector
