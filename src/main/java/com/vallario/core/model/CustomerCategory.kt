package com.vallario.core.model

/** The shopper groups that shoe sizes are kept for, in the order the size screens index them. */
enum class CustomerCategory {
    MEN,
    WOMEN,
    BOY,
    GIRL
}
