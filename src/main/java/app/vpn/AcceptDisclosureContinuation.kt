package app.vpn

import app.preferences.DataStoreAccess
import app.preferences.DisclosureAcceptedEdit

internal suspend fun AccountSyncer.acceptDisclosure() {
    // The event is logged only after the edit returns, so a throwing edit logs nothing.
    t0.c_2.O(DataStoreAccess.dataStore(preferences.context), DisclosureAcceptedEdit(2, null))
    logEvent("vpn_disclosure_accepted")
}
