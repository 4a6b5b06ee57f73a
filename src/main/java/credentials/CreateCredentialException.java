/*
 * Checked exception forwarding a message and type to CredentialException's CharSequence
 * constructor.
 */
package credentials;

public final class CreateCredentialException extends CredentialException {
    public CreateCredentialException(CharSequence message, String type) {
        super(message, type);
    }
}
