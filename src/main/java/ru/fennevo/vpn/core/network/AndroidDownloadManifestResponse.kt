package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * apkUrl, sha256 and releaseNotesUrl may be null, while supportEmail is always required.
 */
data class AndroidDownloadManifestResponse(
    @b_2("version_name")
    val versionName: String,
    @b_2("version_code")
    val versionCode: Int,
    val available: Boolean,
    @b_2("apk_url")
    val apkUrl: String?,
    val sha256: String?,
    @b_2("release_notes_url")
    val releaseNotesUrl: String?,
    @b_2("support_email")
    val supportEmail: String
)
