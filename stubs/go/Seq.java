// Stand-in for go.Seq, the gomobile runtime class that ships with sing-box's libbox AAR (not served
// here). It only keeps the Android context the app hands it; see README, "Stand-ins".
package go;

import android.content.Context;

public abstract class Seq {
    static Context context;

    /**
     * Only keeps the context; gomobile's Seq passes it to the Go runtime through a native call.
     */
    public static void setContext(Context context) {
        Seq.context = context;
    }
}
