// Stand-in for Mapbox's EventsServiceError (not served).
package com.mapbox.common

class EventsServiceError(val message: String)
