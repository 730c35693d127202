@file:JvmName("ApiResultExtKt")

package app.network2

/**
 * Kotlin forms of [ApiResultKt.isSuccess]: false for a Success holding null data, too.
 */
fun <T> ApiResult<T>.isSuccess(): Boolean = ApiResultKt.isSuccess(this)

/**
 * Kotlin form of [ApiResultKt.dataOrNull]: the data of a Success, else null.
 */
fun <T> ApiResult<T>.dataOrNull(): T? = ApiResultKt.dataOrNull(this)
