package googlesignin;

/*
 * Stand-in for Google's sign-in service (Google Play services' Credential Manager provider,
 * androidx.credentials.playservices.CredentialProviderPlayServicesImpl), which cannot be had here.
 * Credential Manager finds it as the library finds that provider: by the meta-data
 * androidx.credentials.CREDENTIAL_PROVIDER_KEY of a service in the app's manifest (src/main/AndroidManifest.xml),
 * once the framework's credential service (SDK 34+) is absent; tests under Robolectric turn that service off.
 * It answers a Google ID token request with a GoogleIdTokenCredential whose ID token is "stub-google:<email>",
 * which the backend stand-in accepts, for the account named by the system property fennevo.google.account
 * (google.user@example.org unless set; set empty, there is no account and the request ends in NoCredentialException).
 */

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public final class GoogleSignInStandIn implements CredentialProvider {
    public static final String ACCOUNT_PROPERTY = "fennevo.google.account";

    public GoogleSignInStandIn(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true; the Play services provider says true only when Google Play services is
        // available.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // The cancellation signal is never checked, so a cancelled request still gets an answer;
        // the Play services provider drops cancelled requests.
        String email = System.getProperty(ACCOUNT_PROPERTY, "google.user@example.org");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) && !email.isEmpty()) {
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email).setIdToken("stub-google:" + email).build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Refuses all creation; the Play services provider creates passwords and passkeys.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Google sign-in stand-in only gives ID tokens")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Succeeds without signing out, where the Play services provider signs the user out.
        executor.execute(() -> callback.onResult(null));
    }
}
