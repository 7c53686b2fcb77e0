package entry

/** Entry point through which startup code reaches the app component. */
interface StartupEntryPoint
