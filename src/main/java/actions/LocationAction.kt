package actions

import android.location.Location

/** A tracked location change. */
data class LocationAction(val code: Int, val location: Location)
