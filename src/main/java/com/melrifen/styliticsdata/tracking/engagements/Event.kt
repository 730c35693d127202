/*
 * Lists engagement event kinds, each paired with a string value, and marks which ones content
 * tracking skips.
 */
package com.melrifen.styliticsdata.tracking.engagements

enum class Event(val value: String) {
    LOAD("load"),
    VIEW("view"),
    SWAP("swap"),
    HOVER("hover"),
    CLICK("click"),
    VISIT("visit"),
    ADD_TO_CART("add-to-cart"),
    JUMPLINK("jumplink");

    companion object {
        fun skipForContentTracking(event: Event) = when (event) {
            // Only LOAD and JUMPLINK yield true; every other event yields false.
            LOAD, JUMPLINK -> true
            else -> false
        }
    }

}
