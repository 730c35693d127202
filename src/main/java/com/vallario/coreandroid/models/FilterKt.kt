/*
 * Helpers over flat Filter lists: one swaps in matching options from grouped Filters, the other
 * splits a flat list into Filters groups keyed by filtersIdentifier.
 */
package com.vallario.coreandroid.models

fun List<Filter>.applySelectedFilters(filters: List<Filters>) =
    toMutableList().apply {
        forEachIndexed { index, filter ->
            filters.forEach { filters ->
                filters.all.firstOrNull {
                    // An option is replaced when its group identifier matches and either its
                    // identifier or its text matches; a match from a later group overwrites one
                    // from an earlier group.
                    filter.filtersIdentifier == filters.identifier
                            && (filter.identifier == it.identifier
                            || filter.text == it.text)
                }?.let { this[index] = it }
            }
        }
    }

/**
 * Returns null only for an empty list; groups keep the order in which they first appear and get an
 * empty name.
 */
fun List<Filter>.groupFiltersByIdentifier(): MutableList<Filters>? {
    if (isEmpty()) return null

    val filtersList = mutableListOf<Filters>()
    // Only groups with a non-null identifier take up an index
    var i = 0
    this
        .distinctBy { it.filtersIdentifier }
        .map { it.filtersIdentifier }.forEach { identifier ->
            identifier?.let {
                val filters = this.filter { it.filtersIdentifier == identifier }
                filtersList.add(Filters("", filters, i, identifier))
                i++
            }
        }

    return filtersList
}
