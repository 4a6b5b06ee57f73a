package app.support

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ConnectionStateWatcher(
    private val connection: PagerState,
    private val stateFlow: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    // Moves to the selected screen's position when the two are out of step.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (connection.currentPage != (stateFlow.value as HomeTab).ordinal) {
            connection.animateScrollToPage((stateFlow.value as HomeTab).ordinal)
        }
    }
}
