package app.vpn

import androidx.datastore.preferences.core.edit
import app.preferences.applyConnectionRefresh
import app.preferences.UsageStoreKt

internal suspend fun ConnectionRefreshCoroutine(viewModel: SessionViewModel) {
    // The refresh is applied inside one DataStore edit, so it is written atomically.
    UsageStoreKt.getDataStore(viewModel.authApi.context).edit { preferences -> preferences.applyConnectionRefresh() }
}
