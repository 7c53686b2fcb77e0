package api

/** The auth screen's name for the app's error codes (one enum serves both). */
typealias ApiErrorCode = app.api.ApiErrorCode
