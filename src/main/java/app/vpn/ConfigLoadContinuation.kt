package app.vpn

import app.preferences.ConfigLoadEdit
import app.preferences.DataStoreAccess

internal suspend fun AccountSyncer.configLoad() {
    // The edit targets the data store of preferences.context and must finish before this returns.
    t0.c_2.O(DataStoreAccess.dataStore(preferences.context), ConfigLoadEdit(2, null))
}
