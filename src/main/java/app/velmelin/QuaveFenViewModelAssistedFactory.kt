package app.velmelin

/**
 * Builds the virtual-queue screen's [QuaveFenViewModel] for a retry period; the component supplies
 * it with the queue's executor.
 */
fun interface QuaveFenViewModelAssistedFactory {
    fun create(retryMillis: Long): QuaveFenViewModel
}
