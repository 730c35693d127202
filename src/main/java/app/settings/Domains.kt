package app.settings

/**
 * The web domain of the shop and the banner code the app sends in its X-Banner header.
 */
object Domains {
    const val brandCode = "finishline"

    private const val domain = "www.brand-b.example"

    fun getDomain(): String = domain
}
