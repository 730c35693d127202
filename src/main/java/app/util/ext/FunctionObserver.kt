/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the lambda, so wrappers
 * around the same lambda instance compare equal.
 */
package app.util.ext

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        function(it)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
