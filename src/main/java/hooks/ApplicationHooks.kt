package hooks

/** Injects the application class from the app component. */
interface ApplicationHooks
