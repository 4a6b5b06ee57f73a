package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferences(private val appContext: Context) {
    /**
     * A flag that was never written reads as false.
     */
    val onboardingAcceptedFlow: Flow<Boolean> =
        appContext.dataStore.data.map { it[ONBOARDING_ACCEPTED] ?: false }
    val vpnDisclosureAcceptedFlow: Flow<Boolean> =
        appContext.dataStore.data.map { it[VPN_DISCLOSURE_ACCEPTED] ?: false }
    val authTokenFlow: Flow<String?> =
        appContext.dataStore.data.map { it[AUTH_TOKEN] }
    val telegramUsernameFlow: Flow<String?> =
        appContext.dataStore.data.map { it[TELEGRAM_USERNAME] }
    val contactEmailFlow: Flow<String?> =
        appContext.dataStore.data.map { it[CONTACT_EMAIL] }
    val selectedLanguageFlow: Flow<String?> =
        appContext.dataStore.data.map { it[SELECTED_LANGUAGE] }
    val selectedNodeCodeFlow: Flow<String?> =
        appContext.dataStore.data.map { it[SELECTED_NODE_CODE] }
    val selectedVpnProtocolFlow: Flow<String?> =
        appContext.dataStore.data.map { it[SELECTED_VPN_PROTOCOL] }
    val autoConnectWifiEnabledFlow: Flow<Boolean> =
        appContext.dataStore.data.map { it[AUTO_CONNECT_WIFI_ENABLED] ?: false }

    /**
     * Reads one snapshot and returns null when no token was ever saved.
     */
    suspend fun getAuthToken() = appContext.dataStore.data.first()[AUTH_TOKEN]

    suspend fun saveSession(authToken: String, contactEmail: String) {
        appContext.dataStore.edit { prefs ->
            prefs[AUTH_TOKEN] = authToken
            // A new session stores an empty username instead of removing the key, so the username
            // flow emits "" rather than null after login.
            prefs[TELEGRAM_USERNAME] = ""
            prefs[CONTACT_EMAIL] = contactEmail
        }
    }

    suspend fun setTelegramUsername(username: String) {
        appContext.dataStore.edit { prefs ->
            prefs[TELEGRAM_USERNAME] = username
        }
    }

    suspend fun setReferralInviteBaseline(accountId: String, count: Int) {
        val normalized = accountId.trim()
        // A blank account id writes nothing, and the earlier baseline stays in place.
        if (normalized.isBlank()) return
        // The account id and the count are written in one edit, so a baseline count is never
        // stored without its account.
        appContext.dataStore.edit { prefs ->
            prefs[REFERRAL_INVITE_BASELINE_ACCOUNT_ID] = normalized
            prefs[REFERRAL_INVITE_BASELINE_COUNT] = count
        }
    }

    // Adds the usage to the stored total of the account's current period and returns the new total.
    suspend fun recordFreeTrafficUsage(accountId: String, period: String, usageBytes: Long): Long {
        // Both ids are trimmed before comparing and storing, so " a " and "a" count toward the
        // same total.
        val normalizedAccountId = accountId.trim()
        val normalizedPeriod = period.trim()
        // Blank ids and zero or negative usage return 0 and leave the stored total untouched, so 0
        // here does not mean the stored total is zero.
        if (normalizedAccountId.isBlank() || normalizedPeriod.isBlank() || usageBytes <= 0L) return 0L

        // The new total is copied out of the edit block because edit returns the whole
        // Preferences, not the value.
        var periodUsedBytes = 0L
        // The read and the write happen in one DataStore edit, so two concurrent calls cannot both
        // add to the same old total.
        appContext.dataStore.edit { prefs ->
            val storedAccountId = prefs[FREE_TRAFFIC_ACCOUNT_ID].orEmpty()
            val storedPeriod = prefs[FREE_TRAFFIC_PERIOD].orEmpty()
            // A different account or period starts again from zero. With 300 stored for account
            // "a" and period "p1", adding 200 gives 500, but adding 200 for period "p2" gives 200.
            val storedPeriodUsed = if (storedAccountId == normalizedAccountId && storedPeriod == normalizedPeriod) {
                prefs[FREE_TRAFFIC_PERIOD_USED_BYTES] ?: 0L
            } else {
                0L
            }
            val nextPeriodUsed = storedPeriodUsed + usageBytes
            periodUsedBytes = nextPeriodUsed
            // The account and period are rewritten every time, so the stored total always belongs
            // to the last pair recorded.
            prefs[FREE_TRAFFIC_ACCOUNT_ID] = normalizedAccountId
            prefs[FREE_TRAFFIC_PERIOD] = normalizedPeriod
            prefs[FREE_TRAFFIC_PERIOD_USED_BYTES] = nextPeriodUsed
        }
        return periodUsedBytes
    }

    suspend fun getLastAnnouncementNotificationId() =
        appContext.dataStore.data.first()[LAST_ANNOUNCEMENT_NOTIFICATION_ID]

    suspend fun getLastSupportReplyNotificationId() =
        appContext.dataStore.data.first()[LAST_SUPPORT_REPLY_NOTIFICATION_ID]

    suspend fun getDismissedAnnouncementId() =
        appContext.dataStore.data.first()[DISMISSED_ANNOUNCEMENT_ID]

    /**
     * A missing key reads as an empty set, so callers cannot tell "never saved" from "saved
     * empty".
     */
    suspend fun getTrafficQuotaNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[TRAFFIC_QUOTA_NOTIFICATION_IDS] ?: emptySet()

    suspend fun getDismissedTrafficQuotaNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[DISMISSED_TRAFFIC_QUOTA_NOTIFICATION_IDS] ?: emptySet()

    suspend fun getSubscriptionExpiryNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[SUBSCRIPTION_EXPIRY_NOTIFICATION_IDS] ?: emptySet()

    suspend fun getDismissedSubscriptionExpiryNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[DISMISSED_SUBSCRIPTION_EXPIRY_NOTIFICATION_IDS] ?: emptySet()

    suspend fun getReferralInviteBaselineAccountId() =
        appContext.dataStore.data.first()[REFERRAL_INVITE_BASELINE_ACCOUNT_ID]

    suspend fun getReferralInviteBaselineCount() =
        appContext.dataStore.data.first()[REFERRAL_INVITE_BASELINE_COUNT]

    suspend fun getReferralFriendNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[REFERRAL_FRIEND_NOTIFICATION_IDS] ?: emptySet()

    suspend fun getDismissedReferralFriendNotificationIds(): Set<String> =
        appContext.dataStore.data.first()[DISMISSED_REFERRAL_FRIEND_NOTIFICATION_IDS] ?: emptySet()

    /**
     * The whole stored set is replaced, so callers must pass the full history, not just new
     * entries.
     */
    suspend fun saveNotificationHistory(history: Set<String>) {
        appContext.dataStore.edit { prefs ->
            prefs[NOTIFICATION_HISTORY] = history
        }
    }

    companion object {
        /**
         * The string names are the keys on disk, so renaming one drops whatever was stored under
         * it.
         */
        @JvmField val ONBOARDING_ACCEPTED = booleanPreferencesKey("onboarding_accepted")
        @JvmField val VPN_DISCLOSURE_ACCEPTED = booleanPreferencesKey("vpn_disclosure_accepted")
        @JvmField val AUTH_TOKEN = stringPreferencesKey("auth_token")
        @JvmField val TELEGRAM_USERNAME = stringPreferencesKey("telegram_username")
        @JvmField val CONTACT_EMAIL = stringPreferencesKey("contact_email")
        @JvmField val DEVICE_FINGERPRINT = stringPreferencesKey("device_fingerprint")
        @JvmField val DEVICE_ID = stringPreferencesKey("device_id")
        @JvmField val SELECTED_LANGUAGE = stringPreferencesKey("selected_language")
        @JvmField val SELECTED_NODE_CODE = stringPreferencesKey("selected_node_code")
        @JvmField val SELECTED_VPN_PROTOCOL = stringPreferencesKey("selected_vpn_protocol")
        @JvmField val SPLIT_TUNNEL_MODE = stringPreferencesKey("split_tunnel_mode")
        @JvmField val SPLIT_TUNNEL_PACKAGES = stringSetPreferencesKey("split_tunnel_packages")
        @JvmField val AUTO_CONNECT_WIFI_ENABLED = booleanPreferencesKey("auto_connect_wifi_enabled")
        @JvmField val ACTIVE_VPN_CREDENTIAL_ID = intPreferencesKey("active_vpn_credential_id")
        @JvmField val FREE_TRAFFIC_ACCOUNT_ID = stringPreferencesKey("free_traffic_account_id")
        @JvmField val FREE_TRAFFIC_PERIOD = stringPreferencesKey("free_traffic_period")
        @JvmField val FREE_TRAFFIC_PERIOD_USED_BYTES = longPreferencesKey("free_traffic_period_used_bytes")
        @JvmField val LAST_ANNOUNCEMENT_NOTIFICATION_ID = stringPreferencesKey("last_announcement_notification_id")
        @JvmField val LAST_SUPPORT_REPLY_NOTIFICATION_ID = stringPreferencesKey("last_support_reply_notification_id")
        @JvmField val DISMISSED_ANNOUNCEMENT_ID = stringPreferencesKey("dismissed_announcement_id")
        @JvmField val TRAFFIC_QUOTA_NOTIFICATION_IDS = stringSetPreferencesKey("traffic_quota_notification_ids")
        @JvmField val DISMISSED_TRAFFIC_QUOTA_NOTIFICATION_IDS = stringSetPreferencesKey("dismissed_traffic_quota_notification_ids")
        @JvmField val SUBSCRIPTION_EXPIRY_NOTIFICATION_IDS = stringSetPreferencesKey("subscription_expiry_notification_ids")
        @JvmField val DISMISSED_SUBSCRIPTION_EXPIRY_NOTIFICATION_IDS = stringSetPreferencesKey("dismissed_subscription_expiry_notification_ids")
        @JvmField val REFERRAL_INVITE_BASELINE_ACCOUNT_ID = stringPreferencesKey("referral_invite_baseline_account_id")
        @JvmField val REFERRAL_INVITE_BASELINE_COUNT = intPreferencesKey("referral_invite_baseline_count")
        @JvmField val REFERRAL_FRIEND_NOTIFICATION_IDS = stringSetPreferencesKey("referral_friend_notification_ids")
        @JvmField val DISMISSED_REFERRAL_FRIEND_NOTIFICATION_IDS = stringSetPreferencesKey("dismissed_referral_friend_notification_ids")
        @JvmField val NOTIFICATION_HISTORY = stringSetPreferencesKey("notification_history")
    }
}
