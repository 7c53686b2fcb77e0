package actions

/** A tracked error or failure callback (code 16 failure, 17 error). */
data class ErrorAction(val code: Int, val error: Throwable)
