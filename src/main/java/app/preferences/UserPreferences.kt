/*
 * Keeps sign-in data, app settings and notification bookkeeping in one Preferences DataStore and
 * exposes them as flows, one-shot getters and suspend setters. Reads go through dataStore.data.
 * The flows map every new snapshot, and the getters take its first value, which is the current
 * snapshot. Writes either run an inline dataStore.edit block or hand a prepared command object to
 * the private edit helper, which casts it to the edit lambda type. Either way, each write is a
 * single DataStore transaction. All keys are defined in the companion object, so the string names
 * there are the names stored on disk.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.VpnProtocol

/**
 * The suppression covers the flow casts and the Function2 cast in edit. None of these casts is
 * checked when it runs, so a command or flow of the wrong shape fails only when the command is
 * invoked or a collected value is used.
 */
@Suppress("UNCHECKED_CAST")
class UserPreferences(val context: Context) {
    // The one store of the app (UserPreferencesStoreKt.getDataStore); every read and edit below goes to it.
    private val dataStore = UserPreferencesStoreKt.getDataStore(context)

    // The edit bodies of this package are Java suspend lambdas over MutablePreferences.
    private suspend fun edit(body: Function2<*, *, *>) =
        dataStore.edit(body as suspend (MutablePreferences) -> Unit)

    /**
     * A missing key reads as false, so both flags start out not accepted. Each of these mapped
     * flows emits again on every change to the store, even when its own value did not change.
     */
    val onboardingAcceptedFlow: Flow<Boolean> =
        dataStore.data.map { it[onboardingAccepted] ?: false }
    val vpnDisclosureAcceptedFlow: Flow<Boolean> =
        dataStore.data.map { it[vpnDisclosureAccepted] ?: false }
    /**
     * An absent string comes through as null, and these flows do not tell a value that was never
     * set from one that was removed.
     */
    val authTokenFlow: Flow<String?> =
        dataStore.data.map { it[authToken] }
    val telegramUsernameFlow: Flow<String?> =
        dataStore.data.map { it[telegramUsername] }
    val contactEmailFlow: Flow<String?> =
        dataStore.data.map { it[contactEmail] }
    /**
     * These flows wrap the raw data flow in OddStepFlow or EvenStepFlow with an index and are cast
     * to the declared element type. A class and index that do not fit the declared type still
     * compile, and the mismatch shows up only when a value is read.
     */
    val selectedLanguageFlow: Flow<String?> =
        OddStepFlow(dataStore.data, 1) as Flow<String?>
    val selectedNodeCodeFlow: Flow<String?> =
        EvenStepFlow(dataStore.data, 0) as Flow<String?>
    val selectedVpnProtocolFlow: Flow<VpnProtocol> =
        EvenStepFlow(dataStore.data, 1) as Flow<VpnProtocol>
    val autoConnectWifiEnabledFlow: Flow<Boolean> =
        EvenStepFlow(dataStore.data, 2) as Flow<Boolean>
    val sessionFlow: Flow<LocalSession> =
        OddStepFlow(dataStore.data, 0) as Flow<LocalSession>
    val splitTunnelSettingsFlow: Flow<SplitTunnelSettings> =
        OddStepFlow(dataStore.data, 2) as Flow<SplitTunnelSettings>
    val activeVpnCredentialIdFlow: Flow<String?> =
        OddStepFlow(dataStore.data, 3) as Flow<String?>
    val localTrafficUsageFlow: Flow<LocalTrafficUsage> =
        EvenStepFlow(dataStore.data, 3) as Flow<LocalTrafficUsage>
    val notificationHistoryFlow: Flow<List<NotificationHistoryItem>> =
        OddStepFlow(dataStore.data, 4) as Flow<List<NotificationHistoryItem>>

    /**
     * Reads one snapshot and returns null when no token is stored.
     */
    suspend fun getAuthToken() = dataStore.data.first()[authToken]

    suspend fun saveSession(authToken: String, contactEmail: String) {
        // The token, username and email are written in one transaction, so observers never see the
        // new token paired with an older email. The username is always overwritten here, so one
        // stored during an earlier session does not remain.
        dataStore.edit { prefs ->
            prefs[UserPreferences.authToken] = authToken
            prefs[telegramUsername] = ""
            prefs[UserPreferences.contactEmail] = contactEmail
        }
    }

    suspend fun setTelegramUsername(username: String) {
        dataStore.edit { prefs ->
            prefs[telegramUsername] = username
        }
    }

    /**
     * Nothing in this class sets the flag back to false, so acceptance persists until the store is
     * cleared elsewhere.
     */
    suspend fun acceptOnboarding() {
        dataStore.edit { prefs ->
            prefs[onboardingAccepted] = true
        }
    }

    suspend fun acceptVpnDisclosure() {
        edit(VpnDisclosureAcceptCommand(2, null))
    }

    /**
     * Removes the session, the device id and the active credential id; the flags, the settings
     * and the traffic figures stay.
     */
    suspend fun clearSession() {
        edit(ClearSessionCommand(2, null))
    }

    suspend fun setDeviceFingerprint(fingerprint: String) {
        dataStore.edit { prefs ->
            prefs[deviceFingerprint] = fingerprint
        }
    }

    suspend fun setDeviceId(id: String) {
        dataStore.edit { prefs ->
            prefs[deviceId] = id
        }
    }

    suspend fun setSelectedNodeCode(code: String) {
        dataStore.edit { prefs ->
            prefs[selectedNodeCode] = code
        }
    }

    suspend fun setSelectedLanguage(language: String) {
        dataStore.edit { prefs ->
            prefs[selectedLanguage] = language
        }
    }

    suspend fun setVpnProtocol(protocol: VpnProtocol) {
        edit(ProtocolSaveCommand(protocol, null))
    }

    suspend fun setAutoConnectWifiEnabled(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[autoConnectWifiEnabled] = enabled
        }
    }

    suspend fun setSplitTunnelMode(mode: SplitTunnelMode) {
        edit(SplitModeSaveCommand(mode, null))
    }

    /**
     * Adds the package to the stored set when enabled is true, and removes it otherwise.
     */
    suspend fun setSplitTunnelPackage(enabled: Boolean, packageName: String) {
        edit(SplitTunnelPackageUpdater(enabled, packageName, null))
    }

    /**
     * A null or blank id removes the stored one.
     */
    suspend fun setActiveVpnCredentialId(credentialId: String?) {
        edit(ActiveCredentialIdSaveCommand(credentialId, null))
    }

    /**
     * Stores the account and count as a pair that is read back through the two baseline getters.
     */
    suspend fun setReferralInviteBaseline(accountId: String, count: Int) {
        val normalized = accountId.trim()
        // The id is trimmed before use, so " a1 " is stored as "a1". A blank id after trimming
        // returns without writing anything.
        if (normalized.isBlank()) return
        // Both keys change in one edit, so the stored count always belongs to the stored account
        // id.
        dataStore.edit { prefs ->
            prefs[referralInviteBaselineAccountId] = normalized
            prefs[referralInviteBaselineCount] = count
        }
    }

    // Adds the usage to the stored total of the account's current period and returns the new total.
    suspend fun recordFreeTrafficUsage(accountId: String, period: String, usageBytes: Long): Long {
        val normalizedAccountId = accountId.trim()
        val normalizedPeriod = period.trim()
        // Blank ids or periods and non-positive usage return 0 without touching the store. For
        // example, usageBytes = 0 yields 0 even if 500 bytes are already stored.
        if (normalizedAccountId.isBlank() || normalizedPeriod.isBlank() || usageBytes <= 0L) return 0L

        // The action writes the new total into this holder inside the edit, because the edit
        // lambda cannot return a value directly.
        val periodUsedBytes = Ref.LongRef()
        // The read and the write happen in one DataStore edit, so two concurrent calls cannot both
        // add to the same old total. A different account or period starts again from zero. With
        // 300 stored for account "a" and period "p1", adding 200 gives 500, but adding 200 for
        // period "p2" gives 200.
        edit(RecordFreeTrafficUsageAction(normalizedAccountId, normalizedPeriod, periodUsedBytes, usageBytes, null))
        // The holder is read only after edit has returned, so it holds the total that was
        // committed.
        return periodUsedBytes.element
    }

    /**
     * Each of these single-id getters returns null until its setter has run once, and it reads
     * only the current snapshot.
     */
    suspend fun getLastAnnouncementNotificationId() =
        dataStore.data.first()[lastAnnouncementNotificationId]

    suspend fun setLastAnnouncementNotificationId(id: String) {
        dataStore.edit { prefs ->
            prefs[lastAnnouncementNotificationId] = id
        }
    }

    suspend fun getLastSupportReplyNotificationId() =
        dataStore.data.first()[lastSupportReplyNotificationId]

    suspend fun setLastSupportReplyNotificationId(id: String) {
        dataStore.edit { prefs ->
            prefs[lastSupportReplyNotificationId] = id
        }
    }

    suspend fun getDismissedAnnouncementId() =
        dataStore.data.first()[dismissedAnnouncementId]

    suspend fun setDismissedAnnouncementId(id: String) {
        dataStore.edit { prefs ->
            prefs[dismissedAnnouncementId] = id
        }
    }

    /**
     * A missing set reads as empty, so callers can check membership without handling null.
     */
    suspend fun getTrafficQuotaNotificationIds(): Set<String> =
        dataStore.data.first()[trafficQuotaNotificationIds] ?: emptySet()

    /**
     * The set is updated within one DataStore edit, so concurrent marks are applied one after
     * another to fresh snapshots rather than working from a stale copy.
     */
    suspend fun markTrafficQuotaNotified(id: String) {
        edit(MarkTrafficQuotaNotifiedAction(id, null))
    }

    suspend fun getDismissedTrafficQuotaNotificationIds(): Set<String> =
        dataStore.data.first()[dismissedTrafficQuotaNotificationIds] ?: emptySet()

    suspend fun markTrafficQuotaDismissed(id: String) {
        edit(MarkTrafficQuotaDismissedAction(id, null))
    }

    suspend fun getSubscriptionExpiryNotificationIds(): Set<String> =
        dataStore.data.first()[subscriptionExpiryNotificationIds] ?: emptySet()

    suspend fun markSubscriptionExpiryNotified(id: String) {
        edit(MarkSubscriptionExpiryNotifiedAction(id, null))
    }

    suspend fun getDismissedSubscriptionExpiryNotificationIds(): Set<String> =
        dataStore.data.first()[dismissedSubscriptionExpiryNotificationIds] ?: emptySet()

    suspend fun markSubscriptionExpiryDismissed(id: String) {
        edit(MarkSubscriptionExpiryDismissedAction(id, null))
    }

    /**
     * The id and count are read from two separate snapshots, so an edit landing between the two
     * calls can return an id and a count from different baselines.
     */
    suspend fun getReferralInviteBaselineAccountId() =
        dataStore.data.first()[referralInviteBaselineAccountId]

    suspend fun getReferralInviteBaselineCount() =
        dataStore.data.first()[referralInviteBaselineCount]

    suspend fun getReferralFriendNotificationIds(): Set<String> =
        dataStore.data.first()[referralFriendNotificationIds] ?: emptySet()

    suspend fun markReferralFriendNotified(id: String) {
        edit(MarkReferralFriendNotifiedAction(id, null))
    }

    suspend fun getDismissedReferralFriendNotificationIds(): Set<String> =
        dataStore.data.first()[dismissedReferralFriendNotificationIds] ?: emptySet()

    suspend fun markReferralFriendDismissed(id: String) {
        edit(MarkReferralFriendDismissedAction(id, null))
    }

    /**
     * The whole stored set is replaced, so callers must pass the full package set, not just new
     * entries.
     */
    suspend fun setSplitTunnelPackages(packages: Set<String>) {
        // The command runs as one transaction, so observers of the split-tunnel flow see either
        // the old set or the new one and never a partial change.
        edit(SplitTunnelPackagesSaveCommand(packages, null))
    }

    /**
     * Puts the item first, replacing an older one with the same id, and keeps the last 30 days.
     */
    suspend fun addNotificationHistory(item: NotificationHistoryItem) {
        // The read, the merge and the write of the history all happen inside one edit, so two
        // items added at once are not lost to each other.
        edit(AddNotificationHistoryAction(item, null))
    }

    suspend fun removeNotificationHistory(accountId: String) {
        edit(RemoveNotificationHistoryAction(accountId, null))
    }

    /**
     * The pruning happens inside one edit, just like the additions, so a prune cannot overwrite an
     * item added at the same time.
     */
    suspend fun pruneNotificationHistory() {
        edit(PruneHistoryAction(2, null))
    }

    /**
     * The string names are the keys on disk. Renaming one abandons the value already stored under
     * the old name, and changing a key's type while keeping its name leaves old data of the wrong
     * type under that name.
     */
    companion object {
        @JvmField val onboardingAccepted = booleanPreferencesKey("onboarding_accepted")
        @JvmField val vpnDisclosureAccepted = booleanPreferencesKey("vpn_disclosure_accepted")
        @JvmField val authToken = stringPreferencesKey("auth_token")
        @JvmField val telegramUsername = stringPreferencesKey("telegram_username")
        @JvmField val contactEmail = stringPreferencesKey("contact_email")
        @JvmField val deviceFingerprint = stringPreferencesKey("device_fingerprint")
        @JvmField val deviceId = stringPreferencesKey("device_id")
        @JvmField val selectedLanguage = stringPreferencesKey("selected_language")
        @JvmField val selectedNodeCode = stringPreferencesKey("selected_node_code")
        @JvmField val selectedVpnProtocol = stringPreferencesKey("selected_vpn_protocol")
        @JvmField val splitTunnelMode = stringPreferencesKey("split_tunnel_mode")
        @JvmField val splitTunnelPackages = stringSetPreferencesKey("split_tunnel_packages")
        @JvmField val autoConnectWifiEnabled = booleanPreferencesKey("auto_connect_wifi_enabled")
        @JvmField val activeVpnCredentialId = stringPreferencesKey("active_vpn_credential_id")
        @JvmField val freeTrafficAccountId = stringPreferencesKey("free_traffic_account_id")
        @JvmField val freeTrafficPeriod = stringPreferencesKey("free_traffic_period")
        @JvmField val freeTrafficPeriodUsedBytes = longPreferencesKey("free_traffic_period_used_bytes")
        @JvmField val lastAnnouncementNotificationId = stringPreferencesKey("last_announcement_notification_id")
        @JvmField val lastSupportReplyNotificationId = stringPreferencesKey("last_support_reply_notification_id")
        @JvmField val dismissedAnnouncementId = stringPreferencesKey("dismissed_announcement_id")
        @JvmField val trafficQuotaNotificationIds = stringSetPreferencesKey("traffic_quota_notification_ids")
        @JvmField val dismissedTrafficQuotaNotificationIds = stringSetPreferencesKey("dismissed_traffic_quota_notification_ids")
        @JvmField val subscriptionExpiryNotificationIds = stringSetPreferencesKey("subscription_expiry_notification_ids")
        @JvmField val dismissedSubscriptionExpiryNotificationIds = stringSetPreferencesKey("dismissed_subscription_expiry_notification_ids")
        @JvmField val referralInviteBaselineAccountId = stringPreferencesKey("referral_invite_baseline_account_id")
        @JvmField val referralInviteBaselineCount = intPreferencesKey("referral_invite_baseline_count")
        @JvmField val referralFriendNotificationIds = stringSetPreferencesKey("referral_friend_notification_ids")
        @JvmField val dismissedReferralFriendNotificationIds = stringSetPreferencesKey("dismissed_referral_friend_notification_ids")
        /**
         * The whole history list is held in one string value, so every history change rewrites it
         * in full.
         */
        @JvmField val notificationHistory = stringPreferencesKey("notification_history")
    }
}
