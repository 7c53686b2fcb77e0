package clientbase

import com.google.android.gms.common.Feature

/** A connected Play-services-style client: the features its service offers and the service itself. */
open class BaseClient(private val features: Array<Feature>?, private val service: Any) {
    fun availableFeatures() = features

    fun service() = service
}
