package app.velmelin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import quavefen.QuaveFenExecutor

/**
 * The virtual-queue ("vp mode") screen. [modeFlow] is true while commerce calls wait in the queue.
 * While [state] is collected, the waiting calls are sent again every [retryMillis] and it emits
 * true after each round; once they get through, the executor turns the mode off.
 */
class QuaveFenViewModel(
    private val executor: QuaveFenExecutor,
    private val retryMillis: Long,
) : ViewModel() {

    val modeFlow: StateFlow<Boolean> = executor.mode

    val state: Flow<Boolean> = flow {
        while (true) {
            delay(retryMillis)
            executor.retry()
            emit(true)
        }
    }

    fun observeMode(): LiveData<Boolean> = modeFlow.asLiveData()

    class Factory(
        private val assistedFactory: QuaveFenViewModelAssistedFactory,
        private val retryMillis: Long,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(retryMillis) as T
    }
}
