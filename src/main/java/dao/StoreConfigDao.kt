package dao

import androidx.room.Dao

/** The store-config table's access; nothing in the app reads or writes it yet. */
@Dao
interface StoreConfigDao
