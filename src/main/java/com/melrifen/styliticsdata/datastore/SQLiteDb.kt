/*
 * Implements IDataStorage on an SQLite database opened through SQLiteOpenHelper, keeping PB data
 * in browsed_items and PP data in purchased_items. Each call gets a database handle from the
 * helper and passes it, with a table name, to SQLiteManager, which runs the SQL. Store methods
 * close the handle after inserting. Fetches rely on SQLiteManager.fetchData, which closes the
 * handle itself.
 */
package com.melrifen.styliticsdata.datastore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class SQLiteDb(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION),
    IDataStorage {

    private val dataStoreManager = SQLiteManager()

    companion object {
        private const val DATABASE_NAME = "MELRIFEN_DATASTORE"
        private const val DATABASE_VERSION = 1
        const val BROWSED_ITEMS = "browsed_items"
        const val PURCHASED_ITEMS = "purchased_items"
    }

    /**
     * Empties both tables but keeps their schema.
     */
    override fun deleteAllData() {
        val db = this.readableDatabase ?: return
        dataStoreManager.deleteAllData(db, BROWSED_ITEMS)
        dataStoreManager.deleteAllData(db, PURCHASED_ITEMS)
    }

    override suspend fun fetchPBData(itemNumber: (String) -> Unit) {
        val db = this.readableDatabase ?: return
        val data = dataStoreManager.fetchData(db, BROWSED_ITEMS)
        itemNumber.invoke(data)
    }

    override suspend fun fetchPPData(itemNumber: (String) -> Unit) {
        val db = this.readableDatabase ?: return
        val data = dataStoreManager.fetchData(db, PURCHASED_ITEMS)
        itemNumber.invoke(data)
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created; it builds both
     * tables from SQLiteManager's statements.
     */
    override fun onCreate(db: SQLiteDatabase) {
        dataStoreManager.createTable(db, SQLiteManager.BROWSED_ITEMS_QUERY)
        dataStoreManager.createTable(db, SQLiteManager.PURCHASED_ITEMS_QUERY)
    }

    /**
     * Runs when DATABASE_VERSION is raised above the stored version; all stored items are dropped,
     * not migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $BROWSED_ITEMS")
        db.execSQL("DROP TABLE IF EXISTS $PURCHASED_ITEMS")
        onCreate(db)
    }

    override fun storePBData(itemNumbers: List<String>) {
        val db = this.writableDatabase ?: return
        // Each item is inserted or, if already present, has its timestamp refreshed by
        // SQLiteManager.insertData.
        itemNumbers.forEach {
            dataStoreManager.insertData(db, it, BROWSED_ITEMS)
        }
        db.close()
    }

    override fun storePPData(itemNumbers: List<String>) {
        val db = this.writableDatabase ?: return
        itemNumbers.forEach {
            dataStoreManager.insertData(db, it, PURCHASED_ITEMS)
        }
        db.close()
    }
}
