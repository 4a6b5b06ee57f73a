package ru.fennevo.vpn.core.network

import G2.b_2

/**
 * Only minVersion, currentMessage, downloadUrl, apiEndpoints and supportEmail are non-null; every
 * other field, including both version codes, may be null and needs a fallback.
 */
data class AndroidRemoteConfigResponse(
    @b_2("min_version")
    val minVersion: String,
    @b_2("min_version_code")
    val minVersionCode: Int?,
    @b_2("latest_version")
    val latestVersion: String?,
    @b_2("latest_version_code")
    val latestVersionCode: Int?,
    @b_2("update_mode")
    val updateMode: String?,
    @b_2("update_message")
    val updateMessage: String?,
    @b_2("update_url")
    val updateUrl: String?,
    @b_2("release_notes_url")
    val releaseNotesUrl: String?,
    @b_2("current_message")
    val currentMessage: String,
    @b_2("announcement_message")
    val announcementMessage: String?,
    @b_2("announcement_id")
    val announcementId: String?,
    @b_2("announcement_published_at")
    val announcementPublishedAt: String?,
    @b_2("download_url")
    val downloadUrl: String,
    @b_2("api_endpoints")
    val apiEndpoints: List<String>,
    @b_2("support_email")
    val supportEmail: String,
)
