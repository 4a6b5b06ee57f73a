/*
 * Checked exception whose one-argument constructor passes a fixed unknown-type string, while the
 * other passes the caller's type.
 */
package credentials;

public final class ClearCredentialStateException extends CredentialException {
    public ClearCredentialStateException(String message) {
        super("android.credentials.ClearCredentialStateException.TYPE_UNKNOWN", message);
    }

    public ClearCredentialStateException(String type, String message) {
        super(type, message);
    }
}
