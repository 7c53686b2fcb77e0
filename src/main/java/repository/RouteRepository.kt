package repository

/** Routes and resources of the delivery area. */
interface RouteRepository
