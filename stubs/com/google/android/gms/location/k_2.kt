// Stand-in for Play services' LocationListener, minified as k_2: the served interface itself.
package com.google.android.gms.location

typealias k_2 = LocationListener
