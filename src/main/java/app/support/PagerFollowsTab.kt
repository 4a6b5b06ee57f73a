/*
 * Suspend block that scrolls the pager to the page whose index is the ordinal of the HomeTab in
 * tabState, animating only when they differ; tabState must hold a HomeTab or the cast throws.
 */
package app.support

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PagerFollowsTab(
    private val pagerState: PagerState,
    private val tabState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    // Moves to the selected screen's position when the two are out of step.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (pagerState.currentPage != (tabState.value as HomeTab).ordinal) {
            pagerState.animateScrollToPage((tabState.value as HomeTab).ordinal)
        }
    }
}
