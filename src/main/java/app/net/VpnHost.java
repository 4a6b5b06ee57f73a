package app.net;

import android.content.Context;

/** The service a FennevoVpnEngine runs in (FennevoVpnService). */
public interface VpnHost {
    Context getAppContext();

    FennevoVpnEngine getHelper();
}
