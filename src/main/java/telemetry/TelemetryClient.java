package telemetry;

import apis.Api;

import builders.ClientBuilder;

import android.content.Context;

import googleapi.ApiOptions;
import googleapi.ClientCallbacks;
import googleapi.ClientKey;
import googleapi.GoogleApi;

/**
 * Client of the client telemetry API.
 */
public final class TelemetryClient extends GoogleApi {

    /**
     * @param context         A {@link Context}
     * @param api             the {@link #API} descriptor
     * @param apiOptions      options of the API
     * @param clientCallbacks client settings
     */
    public TelemetryClient(final Context context,
                    final Api api,
                    final ApiOptions apiOptions,
                    final ClientCallbacks clientCallbacks) {
        super(context, api, apiOptions, clientCallbacks);
    }

    /**
     * Descriptor of the client telemetry API.
     */
    public static final Api API;

    static {
        final ClientKey clientKey = new ClientKey();
        final ClientBuilder clientBuilder = new ClientBuilder(4);

        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }
}
