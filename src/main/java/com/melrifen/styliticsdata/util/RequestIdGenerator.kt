/*
 * Issues random UUID request IDs, keeping every ID handed out so far in memory and drawing again
 * whenever a new one repeats any of them.
 */
package com.melrifen.styliticsdata.util

import java.util.UUID

object RequestIdGenerator {

    private val requestIds = mutableListOf<String>()

    fun getRequestId(): String {

        while (true) {
            val requestId = UUID.randomUUID().toString()
            if (!requestIds.contains(requestId)) {
                requestIds.add(requestId)
                return requestId
            }
        }
    }
}
