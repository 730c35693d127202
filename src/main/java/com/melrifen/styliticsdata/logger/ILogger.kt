/*
 * Logging sink: each message carries a LogType, a label and an optional throwable.
 */
package com.melrifen.styliticsdata.logger

interface ILogger {
    fun log(message: String, logType: LogType, label: String, throwable: Throwable?)
}
