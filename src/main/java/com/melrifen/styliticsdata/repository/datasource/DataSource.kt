/*
 * Builds the pair of data sources the repository uses: a fixed remote source and a local storage
 * that tests can swap in. The override is read when each instance is constructed, so it must be
 * set before a DataSource is created.
 */
package com.melrifen.styliticsdata.repository.datasource

import com.melrifen.styliticsdata.datastore.IDataStorage
import com.melrifen.styliticsdata.datastore.StoredDataManager
import com.melrifen.styliticsdata.repository.datasource.remote.IRemoteDataSource
import com.melrifen.styliticsdata.repository.datasource.remote.RemoteDataSource

class DataSource {

    val remote: IRemoteDataSource = RemoteDataSource()

    /**
     * Lets tests supply their own local data source
     */
    companion object {
        // Shared by every DataSource instance. It stays null until a test sets it.
        private var externalLocal: IDataStorage? = null

        fun setExternalLocalDataSource(localDbRepoTest: IDataStorage) {
            externalLocal = localDbRepoTest
        }
    }

    /**
     * Evaluated once per instance. An instance created before setExternalLocalDataSource runs
     * keeps its StoredDataManager.
     */
    val local: IDataStorage = externalLocal ?: StoredDataManager()
}
