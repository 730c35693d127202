/*
 * Room converters pairing Date with Long columns; a null value stays null in both directions.
 */
package com.vallario.core.database.room

import androidx.room.TypeConverter
import java.util.Date

/** Dates are stored as epoch milliseconds. */
class UserDataTypeConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
