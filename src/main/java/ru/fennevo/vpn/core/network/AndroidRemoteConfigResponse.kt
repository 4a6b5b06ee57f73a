/*
 * Holds the remote configuration that Gson reads from JSON, mapping each snake_case key to a
 * camelCase property through @SerializedName. Version limits come in two forms: a required string
 * minVersion, plus optional integer codes and an optional latestVersion string. The update,
 * announcement and link fields follow the same pattern. Only minVersion, currentMessage,
 * downloadUrl, apiEndpoints and supportEmail are declared non-null; every other field may be
 * missing.
 */
package ru.fennevo.vpn.core.network

import com.google.gson.annotations.SerializedName

data class AndroidRemoteConfigResponse(
    @SerializedName("min_version")
    val minVersion: String,
    @SerializedName("min_version_code")
    val minVersionCode: Int?,
    @SerializedName("latest_version")
    val latestVersion: String?,
    @SerializedName("latest_version_code")
    val latestVersionCode: Int?,
    @SerializedName("update_mode")
    val updateMode: String?,
    @SerializedName("update_message")
    val updateMessage: String?,
    @SerializedName("update_url")
    val updateUrl: String?,
    @SerializedName("release_notes_url")
    val releaseNotesUrl: String?,
    @SerializedName("current_message")
    val currentMessage: String,
    @SerializedName("announcement_message")
    val announcementMessage: String?,
    @SerializedName("announcement_id")
    val announcementId: String?,
    @SerializedName("announcement_published_at")
    val announcementPublishedAt: String?,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("api_endpoints")
    val apiEndpoints: List<String>,
    @SerializedName("support_email")
    val supportEmail: String,
)
