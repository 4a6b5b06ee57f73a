// Stand-in for io.nekohasekai.libbox.Libbox, the entry point of sing-box's libbox AAR (not served
// here), with only the members the app calls; see README, "Stand-ins".
package io.nekohasekai.libbox;

import java.io.File;

import org.json.JSONObject;

public abstract class Libbox {
    /** A command code of the libbox command server; the app only reads it to see that libbox is packaged. */
    public static final int CommandClashMode = 13;

    static SetupOptions setupOptions;
    static String locale;

    /** Makes the base, working and temporary folders; a service can be made only after this. */
    public static void setup(SetupOptions options) throws Exception {
        for (String path : new String[]{options.getBasePath(), options.getWorkingPath(), options.getTempPath()}) {
            if (path == null || path.isEmpty() || !(new File(path).isDirectory() || new File(path).mkdirs())) {
                throw new Exception("libbox setup: cannot use folder " + path);
            }
        }
        setupOptions = options;
    }

    public static void setLocale(String locale) {
        Libbox.locale = locale;
    }

    /** Parses the sing-box JSON configuration; nothing runs until {@link BoxService#start}. */
    public static BoxService newService(String configContent, PlatformInterface platformInterface) throws Exception {
        if (setupOptions == null) {
            throw new Exception("libbox: setup was not called");
        }
        return new BoxService(new JSONObject(configContent), platformInterface);
    }
}
