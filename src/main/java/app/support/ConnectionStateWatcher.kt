package app.support

import D.H_2
import D.e_2
import Q.Z_2
import kotlinx.coroutines.CoroutineScope

class ConnectionStateWatcher(
    private val connection: e_2,
    private val stateFlow: Z_2,
) : suspend (CoroutineScope) -> Unit {

    // Moves to the selected screen's position when the two are out of step.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (connection.j() != (stateFlow.value as Screen).ordinal) {
            H_2.g(connection, (stateFlow.value as Screen).ordinal)
        }
    }
}
