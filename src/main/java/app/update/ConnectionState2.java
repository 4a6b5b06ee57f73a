package app.update;

/**
 * Status of the update download (MainActivity imports it as InstallStatus). ScreenContent picks the
 * update button's label by ordinal: ReadyToInstall (3), Installing (4) and Failed (5) have their own
 * labels, the first three share one.
 */
public enum ConnectionState2 {
    Idle,
    Resolving,
    Downloading,
    ReadyToInstall,
    Installing,
    Failed
}
