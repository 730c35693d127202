@file:JvmName("ResultExtKt")

package app.result

/** Kotlin form of [ResultKt.dataOrNull]: the data of a Success, else null. */
@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.dataOrNull(): T? = ResultKt.dataOrNull(this) as T?

/** True for a Success. */
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success

/** The data of a Success, else null (the same as [dataOrNull]). */
fun <T> Result<T>.getOrNull(): T? = dataOrNull()
