/*
 * Runs one Google sign-in through Credential Manager and returns the ID token together with the
 * nonce it was requested with. Each call makes a fresh nonce and places it in the request, so the
 * server can compare the token's nonce with the one returned here. Credential Manager failures are
 * sorted into NetworkException or AuthException. An answer that is not a Google ID token
 * credential also ends in AuthException.
 */
package app.auth

import android.content.Context
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import java.security.SecureRandom
import ru.fennevo.vpn.R

/** What the backend's v1/auth/google/verify takes: the Google ID token and the nonce the request carried. */
class AuthResult(val idToken: String, val nonce: String)

/** Google sign-in through Credential Manager: a Google ID token for the server client id (string google_server_client_id). */
class AuthProvider(private val context: Context) {

    /** Throws NetworkException when no Google account answers or the network fails, AuthException on other failures. */
    suspend fun authenticate(): AuthResult {
        // 32 random bytes encode to 43 URL-safe characters with no padding and no line breaks, so
        // the nonce can travel in the request unchanged.
        val nonce = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(context.getString(R.string.google_server_client_id))
            .setNonce(nonce)
            .build()
        // NoCredentialException and GetCredentialInterruptedException are subclasses of
        // GetCredentialException, so they must be caught before it, or the general branch would
        // take them.
        val credential = try {
            CredentialManager.create(context).getCredential(context, GetCredentialRequest.Builder().addCredentialOption(option).build()).credential
        } catch (e: NoCredentialException) {
            throw NetworkException(e.message, e)
        } catch (e: GetCredentialInterruptedException) {
            throw NetworkException(e.message, e)
        } catch (e: GetCredentialException) {
            throw AuthException(e.message, e)
        }
        if (credential !is CustomCredential || credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            throw AuthException("Unexpected credential type ${credential.type}")
        }
        try {
            // createFrom reads the token from the credential's data bundle and throws
            // GoogleIdTokenParsingException when the bundle does not hold one.
            return AuthResult(GoogleIdTokenCredential.createFrom(credential.data).idToken, nonce)
        } catch (e: GoogleIdTokenParsingException) {
            throw AuthException(e.message, e)
        }
    }
}
