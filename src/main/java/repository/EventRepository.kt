package repository

/** Events of the signed-in user. */
interface EventRepository
