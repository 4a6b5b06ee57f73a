package app.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class SettingsCollector(
    private val store: DataStoreImpl<Any?>,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val startState = withContext(store.scope.coroutineContext) { store.readState() }
        when (startState) {
            is Data -> collector.emit(startState.value)
            is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadException -> throw startState.readException
            is Final -> return
        }

        // Later states from the cache, skipping those not newer than the one already emitted.
        store.inMemoryCache.flow
            .takeWhile { it !is Final }
            .dropWhile { it is Data && it.version <= startState.version }
            .collect(SettingsMapper(collector, 0))
    }
}
