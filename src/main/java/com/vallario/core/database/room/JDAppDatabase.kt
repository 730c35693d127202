/*
 * Declares the Room database at schema version 6 with two entities, exposes their DAOs, and
 * defines the hand-written migrations from version 1 through 6. Room runs migrations in sequence
 * from the installed version, so a database at version 3 gets 3→4, 4→5 and then 5→6. The
 * StoreConfig table is created in 1→2 and widened in 2→3. It is rebuilt in 4→5 to change its
 * constraints and renamed to StoreConfigEntity in 5→6. Room then checks the resulting schema
 * against the current entities.
 */
package com.vallario.core.database.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import data.store.AbstractConfigStore
import dao.StoreConfigDao

/**
 * Raising version needs a migration ending at the new number. Without one, Room cannot open an
 * older file unless a destructive fallback is configured.
 */
@Database(
    exportSchema = false,
    version = 6,
    entities = [
        FavoriteEntity::class,
        StoreConfigEntity::class
    ]
)
/**
 * These converters apply to every entity and DAO of this database, so column types they map are
 * available to both tables.
 */
@TypeConverters(UserDataTypeConverters::class)
abstract class JDAppDatabase : RoomDatabase() {
    abstract fun getFavoriteDao(): AbstractConfigStore
    abstract fun getStoreConfigDao(): StoreConfigDao
    companion object {

        /**
         * The StoreConfig table first exists at version 2. Later migrations assume exactly these
         * column names, and the 4→5 copy selects by them.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    "CREATE TABLE `StoreConfig` (" +
                        "`id` INTEGER NOT NULL," +
                        "`visitedPlaceName` TEXT," +
                        "`inStoreModeEnabled` INTEGER NOT NULL," +
                        "`tryOnEnabled` INTEGER NOT NULL," +
                        "`pricingAppEnabled` INTEGER NOT NULL," +
                        "`rfidAppEnabled` INTEGER NOT NULL," +
                        "`selfCheckout` INTEGER NOT NULL," +
                        "`arrivalTimeInMilliseconds` INTEGER NOT NULL," +
                        "`storePickupLocations` TEXT," +
                        "`name` TEXT," +
                        "`storeId` TEXT NOT NULL," +
                        "`latitude` REAL," +
                        "`longitude` REAL," +
                        "`city` TEXT," +
                        "`state` TEXT," +
                        "`currentDistance` REAL," +
                        "`type` TEXT," +
                        "`address1` TEXT," +
                        "`address2` TEXT," +
                        "`zipCode` TEXT," +
                        "`phoneNumber` TEXT," +
                        " `todayOpenHours` TEXT," +
                        " PRIMARY KEY(`id`))"
                )
            }
        }
        /**
         * SQLite adds one column per ALTER TABLE statement, hence the separate calls. Each added
         * column is nullable with no default, so existing rows simply get NULL in it.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `visitStart` INTEGER")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `storeNumber` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `placeName` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `tryOnProductDisplayName` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `tryOnProductImageUrl` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `tryOnId` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `locationName` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `rawStatus` TEXT")
                database.execSQL("ALTER TABLE `StoreConfig` ADD COLUMN `bopisAdditionalPickupInstructions` TEXT")
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null DEFAULT when adding a NOT NULL column, so existing
                // favorites receive an empty string here.
                database.execSQL("ALTER TABLE `FavoriteEntity` ADD COLUMN `appSalesText` TEXT NOT NULL DEFAULT ''")
            }
        }
        /**
         * SQLite cannot change a column's constraints in place, so this migration rebuilds the
         * table in five steps: replace NULLs, create a new table, copy the rows, drop the old
         * table, and rename. In the new schema, id becomes AUTOINCREMENT and type becomes NOT
         * NULL.
         */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Used by the INSERT and the RENAME below. It must equal the literal name in the
                // CREATE TABLE statement, or the copy targets a table that does not exist.
                val newTableName = "StoreConfig_new"
                // Replace NULL values with defaults before copying into the new schema
                ContentValues().apply {
                    // Most of the new table's columns, name included, still accept NULL. These
                    // backfills only swap stored NULLs for defaults; they are not needed to
                    // satisfy a constraint.
                    put("name", "")
                }.also {
                    // Every row whose name is NULL gets the empty string, and rows that already
                    // have a value are untouched. The whereClause has no placeholders, so no
                    // arguments are passed.
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "name IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    // NULL latitudes become 0.0. The next two steps do the same for longitude and
                    // currentDistance.
                    put("latitude", 0.0)
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "latitude IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("longitude", 0.0)
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "longitude IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("currentDistance", 0.0)
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "currentDistance IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    // type is the one backfilled column that is NOT NULL in the new table. Without
                    // this update, any row with a NULL type would make the INSERT … SELECT below
                    // fail on the constraint and abort the migration.
                    put("type", "FINISH_LINE")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "type IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    // The address, zip code, phone and opening-hours backfills follow the same
                    // pattern, each turning NULL into an empty string.
                    put("address1", "")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "address1 IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("address2", "")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "address2 IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("zipCode", "")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "zipCode IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("phoneNumber", "")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "phoneNumber IS NULL",
                        null
                    )
                }

                ContentValues().apply {
                    put("todayOpenHours", "")
                }.also {
                    database.update(
                        "StoreConfig",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        it,
                        "todayOpenHours IS NULL",
                        null
                    )
                }
                // Create a temporary table with the desired schema
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `StoreConfig_new` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`bopisAdditionalPickupInstructions` TEXT, " +
                        "`visitedPlaceName` TEXT, " +
                        "`inStoreModeEnabled` INTEGER NOT NULL, " +
                        "`tryOnEnabled` INTEGER NOT NULL, " +
                        "`pricingAppEnabled` INTEGER NOT NULL, " +
                        "`rfidAppEnabled` INTEGER NOT NULL, " +
                        "`selfCheckout` INTEGER NOT NULL, " +
                        "`arrivalTimeInMilliseconds` INTEGER NOT NULL, " +
                        "`storePickupLocations` TEXT, " +
                        "`name` TEXT, " +
                        "`storeId` TEXT NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`city` TEXT, " +
                        "`state` TEXT, " +
                        "`currentDistance` REAL, " +
                        "`type` TEXT NOT NULL, " +
                        "`address1` TEXT, " +
                        "`address2` TEXT, " +
                        "`zipCode` TEXT, " +
                        "`phoneNumber` TEXT, " +
                        "`todayOpenHours` TEXT, " +
                        "`visitStart` INTEGER, " +
                        "`storeNumber` TEXT, " +
                        "`placeName` TEXT, " +
                        "`tryOnProductDisplayName` TEXT, " +
                        "`tryOnProductImageUrl` TEXT, " +
                        "`tryOnId` TEXT, " +
                        "`locationName` TEXT, " +
                        "`rawStatus` TEXT)"
                )

                // Copy the data from the existing table to the new table, matching columns by name
                val columns = "`id`, `bopisAdditionalPickupInstructions`, `visitedPlaceName`, " +
                    "`inStoreModeEnabled`, `tryOnEnabled`, `pricingAppEnabled`, `rfidAppEnabled`, " +
                    "`selfCheckout`, `arrivalTimeInMilliseconds`, `storePickupLocations`, `name`, " +
                    "`storeId`, `latitude`, `longitude`, `city`, `state`, `currentDistance`, `type`, " +
                    "`address1`, `address2`, `zipCode`, `phoneNumber`, `todayOpenHours`, `visitStart`, " +
                    "`storeNumber`, `placeName`, `tryOnProductDisplayName`, `tryOnProductImageUrl`, " +
                    "`tryOnId`, `locationName`, `rawStatus`"
                // Naming the columns in both the INSERT and the SELECT matches them by name. This
                // matters because bopisAdditionalPickupInstructions moved to second place in the
                // new table, and a positional copy would shift every value after id. Copying id
                // keeps existing keys, and AUTOINCREMENT continues above the largest copied id.
                // The old table must be dropped only after this copy, and the rename must follow
                // the drop, because the name StoreConfig is still taken until then.
                database.execSQL(
                    "INSERT INTO `$newTableName` ($columns) SELECT $columns FROM `StoreConfig`"
                )

                // Delete the old table
                database.execSQL("DROP TABLE `StoreConfig`")

                // Rename the new table to the original table name
                database.execSQL("ALTER TABLE `$newTableName` RENAME TO `StoreConfig`")
            }
        }

        /**
         * From version 6 on, the table takes the StoreConfigEntity name listed among the entities.
         * RENAME keeps all rows, columns and constraints, so no data moves.
         */
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {

            // Only the table name changes here, so a schema mismatch that Room reports after this
            // step would come from the columns left by 4→5.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `StoreConfig` RENAME TO `StoreConfigEntity`")
            }
        }

        /**
         * These getters expose the private migration objects for registration. All five must be
         * added to the database builder so that any installed version from 1 to 5 can reach 6.
         */
        fun getMigration1To2() = MIGRATION_1_2
        fun getMigration2To3() = MIGRATION_2_3
        fun getMigration3To4() = MIGRATION_3_4
        fun getMigration4To5() = MIGRATION_4_5
        fun getMigration5To6() = MIGRATION_5_6
    }
}
