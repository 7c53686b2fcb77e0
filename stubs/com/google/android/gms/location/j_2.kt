// Stand-in for Play services' LastLocationRequest, minified as j_2: the served class itself.
package com.google.android.gms.location

typealias j_2 = LastLocationRequest
