package app.vpn

import androidx.datastore.preferences.core.edit
import app.preferences.applyConnectionRefresh
import app.preferences.dataStore

internal suspend fun ConnectionRefreshCoroutine(viewModel: SessionViewModel) {
    // The refresh is applied inside one DataStore edit, so it is written atomically.
    viewModel.authApi.context.dataStore.edit { preferences -> preferences.applyConnectionRefresh() }
}
