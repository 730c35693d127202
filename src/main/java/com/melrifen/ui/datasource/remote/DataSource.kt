/*
 * Picks the remote source: an external one if it was set earlier, or else the default
 * RemoteDataSource.
 */
package com.melrifen.ui.datasource.remote

class DataSource {
    /**
     * Chosen once per instance, so setting an external source later affects only new instances.
     */
    val remote: IRemoteDataSource =
        if (externalRemote != null) {
            externalRemote!!
        } else {
            RemoteDataSource()
        }

    companion object {
        private var externalRemote: IRemoteDataSource? = null

        fun setExternalRemoteDataSource(externalRemote: IRemoteDataSource) {
            Companion.externalRemote = externalRemote
        }
    }
}
