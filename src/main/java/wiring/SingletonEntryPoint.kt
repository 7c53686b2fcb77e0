package wiring

/** Entry point of the app-wide (singleton) component. */
interface SingletonEntryPoint
