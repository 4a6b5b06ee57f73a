/*
 * Play services API client for the client telemetry service. The static API descriptor pairs a
 * single ClientKey with a builder that turns the connection inputs into a TelemetryService.
 * GoogleApi calls that builder when it needs a connected client. The constructor only forwards its
 * arguments to GoogleApi.
 */
package telemetry;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import android.content.Context;
import android.os.Looper;

/**
 * Client of the client telemetry API.
 */
public final class TelemetryClient extends GoogleApi {

    /**
     * @param context         A {@link Context}
     * @param api             the {@link #API} descriptor
     * @param apiOptions      options of the API
     * @param settings client settings
     */
    public TelemetryClient(final Context context,
                    final Api api,
                    final ApiOptions apiOptions,
                    final GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }

    /**
     * Descriptor of the client telemetry API.
     */
    public static final Api API;

    static {
        // Created once during static initialisation, so every client of this API shares the same
        // key.
        final ClientKey clientKey = new ClientKey();
        // Builds the telemetry GmsClient (play-services-base keeps its own builder package-private).
        final Api.AbstractClientBuilder clientBuilder = new Api.AbstractClientBuilder() {
            @Override
            public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
                // The options given to the builder must be TelemetryLoggingOptions, or the cast
                // throws ClassCastException.
                return new TelemetryService(context, looper, clientSettings, (TelemetryLoggingOptions) options, callbacks, listener);
            }
        };

        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }
}
