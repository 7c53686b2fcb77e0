package view

/** Injects views from the activity component. */
interface ViewInjector
