/*
 * Checked exception passing its message, with a fixed unsupported-type string, up to
 * GetCredentialBaseException.
 */
package credentials;

public final class GetCredentialUnsupportedException extends GetCredentialBaseException {
    public GetCredentialUnsupportedException(CharSequence message) {
        super(message, "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION");
    }
}
