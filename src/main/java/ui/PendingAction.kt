package ui

/**
 * What MainActivity was about to do when it asked for the notification permission
 * (MainActivity.pendingAction): the permission result continues a deferred VPN start
 * (ActivityResultHandler kind 1); Announcements marks the request made once signed in.
 */
enum class PendingAction {
    None,
    StartVpn,
    Announcements,
}
