package app.auth

/** Google sign-in failed: cancelled, refused, or an answer that is not a Google ID token. */
open class AuthException(message: String?, cause: Throwable? = null) : Exception(message, cause)
