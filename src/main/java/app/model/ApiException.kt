package app.model

/**
 * An error answer of the server: the HTTP status, its pt-BR `message` and its `blocked` flag
 * (a blocked account answers 403 with blocked=true).
 */
class ApiException(
    val code: Int,
    message: String,
    val blocked: Boolean,
) : Exception(message)
