/*
 * Abstract checked exception base with two constructors told apart by argument order; each stores
 * the message as a String, keeping null as null.
 */
package credentials;

public abstract class CredentialException extends Exception {
    public CredentialException(String type, String message) {
        super(message == null ? null : message.toString());
    }

    public CredentialException(CharSequence message, String type) {
        super(message != null ? message.toString() : null);
    }
}
