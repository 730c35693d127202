/*
 * Severity levels a log message can have: debug or error.
 */
package com.melrifen.styliticsdata.logger

enum class LogType {
    DEBUG,
    ERROR
}
