@file:JvmName("ResultExtKt")

package app.result

/** Kotlin form of [ResultKt.dataOrNull]: the data of a Success, else null. */
@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.dataOrNull(): T? = ResultKt.dataOrNull(this) as T?
