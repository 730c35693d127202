package com.vallario.core.model.loyalty

/** Where a history entry came from: a store fascia, a partner, a redemption, or other points. */
enum class HistorySourceType {
    FINL,
    JDSP,
    MACY,
    REDEMPTION,
    POINTS
}
