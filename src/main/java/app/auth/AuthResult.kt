package app.auth

/** Whether a sign-in step succeeded, with what it gave. */
class AuthResult(val success: Boolean, val data: Any?)
