/*
 * Immutable value type grouping version thresholds as strings and integer codes, update prompt
 * text and links, optional announcement fields, API endpoints and a support address.
 */
package ru.fennevo.vpn.core.model

data class RemoteConfig(
    val minVersion: String,
    val minVersionCode: Int,
    val latestVersion: String,
    val latestVersionCode: Int,
    val updateMode: String,
    val updateMessage: String,
    val updateUrl: String,
    val releaseNotesUrl: String?,
    val currentMessage: String,
    val announcementMessage: String?,
    val announcementId: String?,
    val announcementPublishedAt: String?,
    val downloadUrl: String,
    val apiEndpoints: List<String>,
    val supportEmail: String,
)
