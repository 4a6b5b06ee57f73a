// Stand-in for io.nekohasekai.libbox.SetupOptions of sing-box's libbox AAR (not served here): the
// folders and the flag the app sets before Libbox.setup; see README, "Stand-ins".
package io.nekohasekai.libbox;

public final class SetupOptions {
    private String basePath;
    private String workingPath;
    private String tempPath;
    /**
     * Never read: Libbox.setup here only makes folders, while libbox's setup applies this flag.
     */
    private boolean fixAndroidStack;

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getWorkingPath() {
        return workingPath;
    }

    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setFixAndroidStack(boolean fixAndroidStack) {
        this.fixAndroidStack = fixAndroidStack;
    }
}
