package wiring

/** Entry point of the component that lives across an activity's configuration changes. */
interface LifecycleEntryPoint
