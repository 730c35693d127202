package deeplinks

/**
 * Turns the last path segment of a shop deeplink ("mens-running") into a screen title
 * ("Mens Running").
 */
object DeeplinkParser {
    fun parse(deeplink: String): String =
        deeplink.trimEnd('/').substringAfterLast('/')
            .split('-', '_', ' ')
            .filter { it.isNotEmpty() }
            .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}
