/*
 * Checks UserPreferences against the application's DataStore under Robolectric. It covers the
 * session and active credential id, the notification history's line format and thirty-day window,
 * free-traffic totals per account and period, and split-tunnel package edits. Each test writes
 * through the suspend setters and reads back with first() on the flows, so every assertion sees
 * what was persisted.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fennevo.vpn.core.model.SplitTunnelMode
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    private val preferences = UserPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun sessionIsSavedReadBackAndCleared() = runBlocking {
        preferences.saveSession("token-1", "user@example.org")
        // The padded id is stored trimmed, as the read-back below expects.
        preferences.setActiveVpnCredentialId(" cred-7 ")
        val session = preferences.sessionFlow.first()
        assertTrue(session.hasAuthToken)
        assertEquals(LocalSession(false, false, "token-1", "", "user@example.org", null, null), session)
        assertEquals("cred-7", preferences.activeVpnCredentialIdFlow.first())

        // Clearing the session also forgets the active credential id.
        preferences.clearSession()
        assertFalse(preferences.sessionFlow.first().hasAuthToken)
        assertNull(preferences.activeVpnCredentialIdFlow.first())
    }

    @Test
    fun notificationHistoryIsStoredAsLinesAndKeepsThirtyDays() = runBlocking {
        val now = System.currentTimeMillis()
        val day = 24 * 60 * 60 * 1000L
        fun item(id: String, createdAt: Long, message: String) =
            NotificationHistoryItem(id, "acc-h", NotificationSource.Service, NotificationTemplate.ServiceAnnouncement, createdAt, "", message)
        // The store is shared by the tests of this JVM; the view-model tests leave their inbox lines.
        UserPreferencesStoreKt.getDataStore(preferences.context).edit { it.remove(UserPreferences.notificationHistory) }
        // There are four adds: n1 twice (the second with an older time and new text), n2 one day
        // old, and n3 past the window. The expected result is n2 then n1 carrying the replacement
        // text, and no n3.
        preferences.addNotificationHistory(item("n1", now - 2 * day, "old"))
        preferences.addNotificationHistory(item("n2", now - day, "Привет\nмир"))
        preferences.addNotificationHistory(item("n1", now - 3 * day, "replaced"))
        preferences.addNotificationHistory(item("n3", now - 31 * day, "too old"))

        // The id, account id and message are stored as URL-safe Base64 without padding, so a
        // newline in a message cannot split a stored line.
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        // This is the expected first line, which holds the newest entry, n2. Source and template
        // appear by enum name, the time as decimal milliseconds, and the empty field stays empty.
        // The fields are joined by the unit separator U+001F.
        val line = listOf(b64("n2"), b64("acc-h"), "Service", "ServiceAnnouncement", "${now - day}", "", b64("Привет\nмир"))
        val stored = UserPreferencesStoreKt.getDataStore(preferences.context).data.first()[UserPreferences.notificationHistory]!!
        assertEquals(line.joinToString("\u001f"), stored.lines().first())
        // Newest first, one entry per id, nothing older than 30 days.
        assertEquals(listOf("n2", "n1"), preferences.notificationHistoryFlow.first().map { it.id })
        // The later add of n1 wins even though its time is older, and that older time sorts it
        // behind n2.
        assertEquals("replaced", preferences.notificationHistoryFlow.first()[1].message)
    }

    @Test
    fun freeTrafficIsCountedPerAccountAndPeriod() = runBlocking {
        // The account id is trimmed, so the next call adds to the same counter: 300 + 200 = 500.
        assertEquals(300L, preferences.recordFreeTrafficUsage(" acc-t ", "2026-01", 300))
        assertEquals(500L, preferences.recordFreeTrafficUsage("acc-t", "2026-01", 200))
        // A zero amount leaves the total alone; a new period or account starts from zero.
        assertEquals(0L, preferences.recordFreeTrafficUsage("acc-t", "2026-01", 0))
        // A new period starts again from the amount given, and so does another account. The flow
        // then holds the last account's usage.
        assertEquals(200L, preferences.recordFreeTrafficUsage("acc-t", "2026-02", 200))
        assertEquals(50L, preferences.recordFreeTrafficUsage("acc-u", "2026-02", 50))
        assertEquals(LocalTrafficUsage("acc-u", "2026-02", 50), preferences.localTrafficUsageFlow.first())
    }

    @Test
    fun splitTunnelPackagesAreEdited() = runBlocking {
        preferences.setSplitTunnelMode(SplitTunnelMode.Exclude)
        // Padded names are trimmed and the blank one is dropped, giving com.a and com.b. Removing
        // com.a and adding com.c leaves com.b and com.c.
        preferences.setSplitTunnelPackages(setOf(" com.a ", " ", "com.b"))
        preferences.setSplitTunnelPackage(false, "com.a")
        preferences.setSplitTunnelPackage(true, "com.c")
        assertEquals(SplitTunnelSettings(SplitTunnelMode.Exclude, setOf("com.b", "com.c")), preferences.splitTunnelSettingsFlow.first())
    }
}
