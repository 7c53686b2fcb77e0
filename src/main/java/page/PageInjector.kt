package page

/** Injects pages from the activity component. */
interface PageInjector
