/*
 * Runs the SQL behind SQLiteDb: creating and emptying tables, upserting item numbers with a
 * timestamp, and reading them back as one comma-separated string. Each read first purges rows
 * older than the expiry window. It then pages through the table newest first in batches of 100 and
 * joins the batches. An insert of an item number that already has a row only refreshes that row's
 * timestamp, so storing it again moves it to the front and restarts its expiry.
 */
package com.melrifen.styliticsdata.datastore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SQLiteManager {
    companion object {
        private const val LAST_UPDATED_TIMESTAMP = "lastUpdatedTimestamp "
        /**
         * Each table has an integer id, the item number and a timestamp that defaults to the local
         * time of insertion.
         */
        const val BROWSED_ITEMS_QUERY =
            "CREATE TABLE browsed_items (id INTEGER PRIMARY KEY, itemNumber TEXT,${LAST_UPDATED_TIMESTAMP} ${"TIMESTAMP DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%S', 'NOW', 'localtime'))"})"
        const val PURCHASED_ITEMS_QUERY =
            "CREATE TABLE purchased_items (id INTEGER PRIMARY KEY, itemNumber TEXT,${LAST_UPDATED_TIMESTAMP} ${"TIMESTAMP DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%S', 'NOW', 'localtime'))"})"

        private const val ID = "id"
        private const val ITEM_NUMBER = "itemNumber"
        /**
         * 604800 seconds is seven days.
         */
        private val expiryTimeInSeconds =
            604800      // Expiry time is represented in seconds
    }

    fun createTable(db: SQLiteDatabase, query: String) {
        db.execSQL(query)
    }

    fun deleteAllData(db: SQLiteDatabase, tableName: String) {
        db.execSQL("DELETE FROM $tableName")
    }

    suspend fun fetchData(db: SQLiteDatabase, tableName: String): String =
        withContext(Dispatchers.IO) {
            // Expired rows are removed before counting, so the count matches what the pages will
            // return.
            deleteItemNumber(db, tableName)
            val allItemNumbers = StringBuilder()
            var offset = 0
            var shouldContinue = true     // Flag to control the loop
            var count: Int = itemCount(db, tableName)

            // Example with 250 rows: pages are read at offsets 0, 100 and 200; after the third,
            // offset 300 is not below 250, so the loop stops.
            while (shouldContinue) {
                val query = """
            SELECT GROUP_CONCAT($ITEM_NUMBER, ',') FROM (
                SELECT $ITEM_NUMBER FROM $tableName
                ORDER BY $LAST_UPDATED_TIMESTAMP DESC
                LIMIT 100 OFFSET $offset
            )
        """

                val cursor = db.rawQuery(query, null)

                cursor.use {
                    // GROUP_CONCAT is an aggregate, so a row comes back even for an empty page,
                    // with a null value that becomes "".
                    if (it.moveToFirst()) {
                        val concatenated = it.getString(0) ?: ""
                        allItemNumbers.append(concatenated)
                        offset += 100

                        // Update the condition to continue based on fetched items
                        shouldContinue = count > offset
                    } else {
                        shouldContinue = false    // Stop if no more data is available
                    }
                }
                if (shouldContinue) {                 // Add a comma before the next batch
                    allItemNumbers.append(",")
                }
            }
            // Close the database after querying
            db.close()

            // Removes any trailing separator; with no rows the result is an empty string.
            allItemNumbers.toString().trimEnd(',')
        }


    fun insertData(db: SQLiteDatabase, itemNumber: String, tableName: String) {
        val rowsUpdated = updateItemData(itemNumber, db, tableName)
        // Inserts only when no row matched, so an item number written only through this method
        // appears at most once.
        if (rowsUpdated == 0) {
            val values = ContentValues().apply {
                put(ITEM_NUMBER, itemNumber)
            }
            db.insert(tableName, null, values)
        }
    }

    // Removes entries older than the expiry time
    private fun deleteItemNumber(db: SQLiteDatabase, tableName: String) {
        // Example: a row stamped eight days ago is 691200 seconds old, which is over 604800, so it
        // is deleted.
        db.execSQL(
            "DELETE FROM $tableName " +
                    "WHERE (STRFTIME('%s', 'NOW', 'localtime') - STRFTIME('%s', $LAST_UPDATED_TIMESTAMP)) > $expiryTimeInSeconds"
        )
    }

    private fun updateItemData(itemNumber: String, db: SQLiteDatabase, tableName: String): Int {
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val values = ContentValues().apply {
            put(LAST_UPDATED_TIMESTAMP, timestamp)
        }
        // Updates every row with this item number and returns how many changed; zero tells
        // insertData to insert a new row.
        return db.update(
            tableName,
            values,
            "$ITEM_NUMBER = ?",
            arrayOf(itemNumber)
        )
    }

    private fun itemCount(db: SQLiteDatabase, tableName: String): Int {
        val countQuery = "SELECT COUNT(*) FROM ( SELECT $ITEM_NUMBER FROM $tableName)"
        val cursor = db.rawQuery(countQuery, null)
        // Returns 0 if the query yields no row.
        return cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }
}
