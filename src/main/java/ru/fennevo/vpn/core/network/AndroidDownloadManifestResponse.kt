/*
 * Describes the Android download manifest; Gson maps the snake_case JSON keys onto the camelCase
 * fields through SerializedName.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class AndroidDownloadManifestResponse(
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("version_code")
    val versionCode: Int,
    val available: Boolean,
    @SerializedName("apk_url")
    val apkUrl: String?,
    val sha256: String?,
    @SerializedName("release_notes_url")
    val releaseNotesUrl: String?,
    @SerializedName("support_email")
    val supportEmail: String
)
