/*
 * Runs a recursive suspend block as a loop instead of nested stack frames. Each nested call to a
 * stores its argument and the caller's continuation, then suspends, which hands control back to
 * runBlock; runBlock invokes the block again with that argument and continuation. Results travel
 * back by resuming the stored continuation. When the runner itself is resumed, continuation
 * becomes null and runBlock returns or throws the final result.
 */
package coroutine

import coroutine.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SuspendBlockRunner(
    private val block: suspend SuspendBlockRunner.(Any?) -> Any?,
    private var argument: Any?,
) : c_2(), Continuation<Any?> {

    /**
     * Starts as this so that the outermost call's result lands in resumeWith; null means the whole
     * computation has finished.
     */
    private var continuation: Continuation<Any?>? = this
    private var result: Result<Any?> = Result.success(COROUTINE_SUSPENDED)

    override suspend fun a(argument: Any?): Any? {
        return suspendCoroutineUninterceptedOrReturn { cont ->
            this.argument = argument
            this.continuation = cont
            COROUTINE_SUSPENDED
        }
    }

    fun runBlock(): Any? {
        while (true) {
            val currentResult = result
            val currentContinuation = continuation
            if (currentContinuation == null) {
                return currentResult.getOrThrow()
            }
            if (currentResult.getOrNull() === COROUTINE_SUSPENDED) {
                // A suspend function type takes its continuation as the last argument.
                val suspendResult = try {
                    @Suppress("UNCHECKED_CAST")
                    (block as Function3<SuspendBlockRunner, Any?, Continuation<Any?>, Any?>)
                        .invoke(this, argument, currentContinuation)
                } catch (exception: Throwable) {
                    // A throwing block is delivered to the waiting frame as a failure; at the top
                    // level that failure is rethrown by getOrThrow.
                    currentContinuation.resumeWith(Result.failure(exception))
                    continue
                }
                if (suspendResult !== COROUTINE_SUSPENDED) {
                    currentContinuation.resumeWith(Result.success(suspendResult))
                }
            } else {
                result = Result.success(COROUTINE_SUSPENDED)
                currentContinuation.resumeWith(currentResult)
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.continuation = null
        this.result = result
    }
}
