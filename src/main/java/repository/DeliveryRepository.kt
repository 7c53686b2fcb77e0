package repository

/** Delivery preferences of the user. */
interface DeliveryRepository
