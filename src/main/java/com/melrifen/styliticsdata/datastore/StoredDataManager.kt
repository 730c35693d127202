/*
 * Routes reads and writes of PP and PB item numbers to a backing IDataStorage, chosen at
 * construction as the store injected through the companion or else an SQLiteDb on the configured
 * context. With do-not-track on, fetches give their callback an empty string without reading
 * storage, and PB writes are dropped. If neither store exists, calls return without doing
 * anything.
 */
package com.melrifen.styliticsdata.datastore

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.util.DoNotTrackManager

class StoredDataManager : IDataStorage {

    companion object {
        /**
         * Read once per instance at construction, so setting it later does not change managers
         * that already exist.
         */
        private var externalDataStore: IDataStorage? = null

        fun setExternalLocalDataStore(dataStoreHandler: IDataStorage) {
            externalDataStore = dataStoreHandler

        }
    }

    private val dataStore: IDataStorage? =
        externalDataStore
            ?: ConfigManager.context()?.let {
                SQLiteDb(it)
            }

    override suspend fun fetchPPData(itemNumber: (String) -> Unit) {
        if(DoNotTrackManager.isDoNotTrackEnabled()){
            itemNumber.invoke("")
            return
        }
        dataStore ?: return
        dataStore.fetchPPData {
            itemNumber.invoke(it)
        }
    }

    override fun storePPData(itemNumbers: List<String>) {
        dataStore ?: return
        dataStore.storePPData(itemNumbers)
    }

    override suspend fun fetchPBData(itemNumber: (String) -> Unit) {
        if(DoNotTrackManager.isDoNotTrackEnabled()){
            itemNumber.invoke("")
            return
        }
        dataStore ?: return
        dataStore.fetchPBData {
            itemNumber.invoke(it)
        }
    }

    override fun storePBData(itemNumbers: List<String>){
        if(DoNotTrackManager.isDoNotTrackEnabled()){
            return
        }
        dataStore?.storePBData(itemNumbers)
    }

    /**
     * Deletion runs even when do-not-track is on.
     */
    override fun deleteAllData(){
        dataStore?.deleteAllData()
    }
}
