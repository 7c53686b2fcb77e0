// Stand-in for Mapbox's LocationError (not served).
package com.mapbox.common.location

class LocationError(val message: String)
