/*
 * Orders the stages of the update download, from idle through installing to failed.
 */
package app.update;

/**
 * Status of the update download. ScreenContent picks the
 * update button's label by ordinal: ReadyToInstall (3), Installing (4) and Failed (5) have their own
 * labels, the first three share one.
 */
public enum UpdateStatus {
    /**
     * Inserting or moving a constant shifts the ordinals and so changes the button label.
     */
    Idle,
    Resolving,
    Downloading,
    ReadyToInstall,
    Installing,
    Failed
}
