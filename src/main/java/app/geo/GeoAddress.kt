package app.geo

/** An address found for a point; [exact] tells whether it was picked by the user rather than looked up. */
data class GeoAddress(
    val city: String?,
    val street: String?,
    val building: String?,
    val exact: Boolean,
    val latitude: Double,
    val longitude: Double
)
