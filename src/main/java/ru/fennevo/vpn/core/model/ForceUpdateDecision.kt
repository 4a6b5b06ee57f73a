/*
 * Update verdict: required and available flags, minimum and latest versions as text and integer
 * codes, a message, a download URL and a nullable notes URL.
 */
package ru.fennevo.vpn.core.model

data class ForceUpdateDecision(
    val required: Boolean,
    val available: Boolean,
    val mode: String,
    val minVersion: String,
    val minVersionCode: Int,
    val latestVersion: String,
    val latestVersionCode: Int,
    val message: String,
    val downloadUrl: String,
    val releaseNotesUrl: String?,
)
