/*
 * Removes the stored active VPN credential id from the app's preference DataStore without
 * contacting the server.
 */
package app.vpn

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.UserPreferencesStoreKt
import app.preferences.UserPreferences

/** The app's one store (UserPreferencesStoreKt.getDataStore). */
private val Context.dataStore get() = UserPreferencesStoreKt.getDataStore(this)

/** A refreshed connection takes a new credential: the stored one is dropped (as ActiveCredentialIdSaveCommand(null) does). */
private fun MutablePreferences.removeActiveVpnCredentialId() { remove(UserPreferences.activeVpnCredentialId) }

/**
 * No revoke request is sent, so a later clearVpnCredential finds no id to revoke.
 */
internal suspend fun forgetActiveVpnCredential(viewModel: MainViewModel) {
    // The refresh is applied inside one DataStore edit, so it is written atomically.
    viewModel.preferences.context.dataStore.edit { preferences -> preferences.removeActiveVpnCredentialId() }
}
