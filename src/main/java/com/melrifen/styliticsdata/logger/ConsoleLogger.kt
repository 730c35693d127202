/*
 * Writes log lines to Android's Log, mapping the library's two log levels to Log priorities and
 * appending a short location of the throwable when one is given.
 */
package com.melrifen.styliticsdata.logger

import android.util.Log

object ConsoleLogger : ILogger {
    private fun formatMessage(message: String, throwable: Throwable?): String {
        return throwable?.let {
            val stackTrace = getStackTraceString(it)
            "$message, $stackTrace"
        } ?: message
    }

    private fun getAndroidLogPriority(logType: LogType): Int {
        return when (logType) {
            LogType.DEBUG -> Log.DEBUG
            LogType.ERROR -> Log.ERROR
        }
    }

    private fun getStackTraceString(e: Throwable): String {
        // Only the top frame is reported, e.g. "boom, FileName: A.kt, MethodName: run, LineNumber:
        // 12" rather than the full trace.
        val element = e.stackTrace[0]
        return "FileName: ${element.fileName}, MethodName: ${element.methodName}, LineNumber: ${element.lineNumber}"
    }

    override fun log(message: String, logType: LogType, label: String, throwable: Throwable?) {
        val priority = getAndroidLogPriority(logType)
        val formattedMessage = formatMessage(message, throwable)
        Log.println(priority, label, formattedMessage)
    }
}
