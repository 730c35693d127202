package category

/**
 * The title for a category id from a link: its words (split at '-', '_' and '/') capitalised and
 * joined by spaces, so "mens-running_shoes" gives "Mens Running Shoes".
 */
fun String.toCategoryLongName(): String =
    split('-', '_', '/')
        .filter { it.isNotBlank() }
        .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
