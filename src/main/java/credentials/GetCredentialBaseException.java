/*
 * Abstract checked exception base that stores its message as a String, with null kept as null.
 */
package credentials;

public abstract class GetCredentialBaseException extends Exception {
    public static final int DEFAULT_FLAGS = 0;

    public GetCredentialBaseException(CharSequence message, String type) {
        super(message != null ? message.toString() : null);
    }
}
