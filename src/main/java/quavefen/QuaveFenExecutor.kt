package quavefen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the virtual-queue events of the commerce calls; [events] holds the latest one, null
 * until the first call has finished.
 */
class QuaveFenExecutor {
    private val state = MutableStateFlow<QuaveFenEvent?>(null)
    val events: StateFlow<QuaveFenEvent?> = state

    fun cartPost(event: QuaveFenEvent) {
        state.value = event
    }
}
