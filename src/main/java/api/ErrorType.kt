package api

/** Kinds of failures the startup and list loads report (names shared with app.api.ApiErrorCode). */
enum class ErrorType { UNKNOWN_ERROR, CUSTOMER_BLOCKED }
