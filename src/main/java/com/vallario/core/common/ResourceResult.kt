/*
 * Checks whether any Result, whatever its payload type, is a Success.
 */
package com.vallario.core.common

import app.result.Result

fun Result<*>.isSuccess(): Boolean = this is Result.Success
