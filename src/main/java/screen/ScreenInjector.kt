package screen

/** Injects screens from the activity component. */
interface ScreenInjector
