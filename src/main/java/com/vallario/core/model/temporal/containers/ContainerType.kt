package com.vallario.core.model.temporal.containers

/**
 * The kind of a home or navigation container, which picks the view that renders it.
 */
enum class ContainerType {
    CATEGORY_LIST,
    LARGE_SLIDER,
    SMALL_SLIDER,
    RECOMMENDATIONS
}
