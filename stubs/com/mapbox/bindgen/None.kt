// Stand-in for Mapbox bindgen's None (not served): the empty value.
package com.mapbox.bindgen

class None
