package app.db

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

val DatabaseContext.queryDispatcher: CoroutineDispatcher
    get() = cache.getOrPut("QueryDispatcher") {
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

val DatabaseContext.transactionDispatcher: CoroutineDispatcher
    get() = cache.getOrPut("TransactionDispatcher") {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
