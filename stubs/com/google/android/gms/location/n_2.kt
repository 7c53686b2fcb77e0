// Stand-in for Play services' LocationSettingsRequest, minified as n_2: the served class itself.
package com.google.android.gms.location

typealias n_2 = LocationSettingsRequest
