package repository

import api.ApiService

/** The active orders are read through the API service. */
class OrderRepository(val orderDao: ApiService)
