/*
 * GmsClient that binds to the client telemetry service in Play services. Its overrides supply the
 * values the base class needs to connect: the service descriptor, the start action, a minimum APK
 * version, dynamic lookup, a feature list, and an interface built from the returned binder. The
 * options passed in are kept, but they are only checked for null when the service request is
 * built.
 */
package telemetry;

import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zai;

public final class TelemetryService extends GmsClient {

    public final TelemetryLoggingOptions options;

    public TelemetryService(final Context context,
                            final Looper looper,
                            final ClientSettings clientSettings,
                            final TelemetryLoggingOptions telemetryOptions,
                            final ConnectionCallbacks callbacks,
                            final OnConnectionFailedListener connectionFailedListener) {
        super(context,
                looper,
                270,
                clientSettings,
                callbacks,
                connectionFailedListener);

        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface, since queryLocalInterface
        // finds the binder's local object by this exact string.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(final IBinder iBinder) {
        // A null binder gives no interface.
        if (iBinder == null) {
            return null;
        }

        // If the binder lives in the same process and its local object is a zai, that object is
        // used directly. Otherwise a proxy is built around the binder with the same descriptor.
        final IInterface localInterface = iBinder
                .queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

        // The telemetry proxy's constructor is package-private: a proxy on the same base class stands in.
        return localInterface instanceof zai
                ? ((zai) localInterface)
                : new com.google.android.gms.internal.base.zaa(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService") { };
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // getClass throws NullPointerException when options is null, so a client built without
        // options fails here. The request always carries an empty Bundle of extra arguments.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }
}
