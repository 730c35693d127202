/*
 * Lazy debug and error logging that forwards to ConsoleLogger only if debug logs were enabled when
 * this object was initialised; otherwise every call does nothing.
 */
package com.melrifen.styliticsdata.logger

import com.melrifen.styliticsdata.config.ConfigManager

object Logger {
    @JvmField
    val logger: ILogger? = if (ConfigManager.enableDebugLogs()) ConsoleLogger else null

    fun debug(throwable: Throwable? = null, label: String? = null, message: () -> Any?) =
        logger?.log(label, message(), throwable, LogType.DEBUG)

    fun error(throwable: Throwable? = null, label: String? = null, message: () -> Any?) =
        logger?.log(label, message(), throwable, LogType.ERROR)

    private fun StackTraceElement.createStackElementLabel(): String =
        className.substringAfterLast(".")

    private fun getLabelFromStack(): String =
        Throwable().stackTrace.getOrNull(0)?.createStackElementLabel() ?: "Unknown"

    fun ILogger.log(
        label: String?,
        message: Any?,
        throwable: Throwable?,
        logType: LogType
    ) {
        val stringMessage = message.toString()
        log(stringMessage, logType, label ?: getLabelFromStack(), throwable)
    }
}
