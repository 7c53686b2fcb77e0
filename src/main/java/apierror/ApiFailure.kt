package apierror

/** A Play services call that failed with a status. */
typealias ApiFailure = com.google.android.gms.common.api.ApiException
