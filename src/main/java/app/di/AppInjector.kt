package app.di

/** The app-wide component as handed out by the application. */
interface AppInjector
