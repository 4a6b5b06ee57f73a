/*
 * Describes an Android release; the APK link and hash are nullable, but a support email is
 * required.
 */
package ru.fennevo.vpn.core.model

data class AndroidDownloadManifest(
    val versionName: String,
    val versionCode: Int,
    val available: Boolean,
    val apkUrl: String?,
    val sha256: String?,
    val releaseNotesUrl: String?,
    val supportEmail: String,
)
