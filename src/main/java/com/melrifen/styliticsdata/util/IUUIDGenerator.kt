/*
 * Supplies a persistent UUID, created and stored under "uuid" on first read or when the stored
 * value is empty, plus a fresh, unsaved UUID for each instanceId call.
 */
package com.melrifen.styliticsdata.util

import java.util.UUID

interface IUUIDGenerator {

    val uuid: String
        get() {
            var uuid = SharedPrefUtil.getFromPrefs("uuid")
            if (uuid == null || uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString()
                SharedPrefUtil.saveToPrefs("uuid", uuid)
            }
            return uuid
        }

    fun instanceId() = UUID.randomUUID().toString()
}
