/*
 * Names each reason an update download can fail or wait for the user.
 */
package app.update;

/**
 * Why the update stopped or waits, kept in AppUpdateDownloadState.error.
 */
public enum UpdateError {
    Unavailable,
    DownloadFailed,
    ChecksumMismatch,
    InstallPermissionRequired,
    InstallPermissionDenied,
    InstallFailed,
    InstallCancelled
}
