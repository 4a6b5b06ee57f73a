package telemetry;

import settings.ClientSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import features.Feature;

import connection.ConnectionCallbacks;

import options.TelemetryOptions;

import featuredata.FeatureConstants;

public final class TelemetryService extends com.google.android.gms.common.internal.a_2 {

    public final TelemetryOptions options;

    public TelemetryService(final Context context,
                            final Looper looper,
                            final ClientSettings clientSettings,
                            final TelemetryOptions telemetryOptions,
                            final ConnectionCallbacks callbacks,
                            final ConnectionCallbacks callbacks2) {
        super(context,
                looper,
                270,
                clientSettings,
                callbacks,
                callbacks2);

        this.options = telemetryOptions;
    }

    @Override
    public final int m() {
        return 203400000;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final IInterface n(final IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        final IInterface localInterface = iBinder
                .queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

        return localInterface instanceof TelemetryServiceProxy
                ? ((TelemetryServiceProxy) localInterface)
                : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Bundle p() {
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final Feature[] o() {
        return FeatureConstants.features;
    }
}
