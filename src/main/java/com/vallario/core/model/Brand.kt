package com.vallario.core.model

/**
 * The store brand the app runs as.
 */
enum class Brand {
    JD_SPORTS,
    FINISH_LINE
}
