/*
 * Contract for two item-number lists, PB and PP, whose fetches pass their result to a callback
 * rather than returning it.
 */
package com.melrifen.styliticsdata.datastore

interface IDataStorage {
    fun deleteAllData()

    suspend fun fetchPBData(itemNumber: (String) -> Unit)

    suspend fun fetchPPData(itemNumber: (String) -> Unit)

    fun storePBData(itemNumbers: List<String>)

    fun storePPData(itemNumbers: List<String>)
}
