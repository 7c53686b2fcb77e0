package services

/** Injects services from the receiver component. */
interface ServiceInjector
