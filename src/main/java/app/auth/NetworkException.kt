package app.auth

/** Google sign-in could not be had: no Google account to sign in with, or the network failed on the way. */
class NetworkException(message: String?, cause: Throwable? = null) : AuthException(message, cause)
