package app.settings

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector(
    private val store: DataStore<Any?>,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        // The body of DataStoreImpl.data: the first state, then later states from the cache that
        // are newer than the one already emitted (DataStoreImpl and its states are internal).
        store.data.collect(collector)
    }
}
