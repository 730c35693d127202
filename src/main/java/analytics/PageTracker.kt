package analytics

import com.vallario.coreandroid.models.TealiumScreen

/**
 * Screen views of pages reached by a path, such as a category opened from a link.
 */
object PageTracker {

    /**
     * Makes [pageName] and [segments] the breadcrumbs and sends them, joined by ':', as the
     * screen's name.
     */
    fun trackPage(pageName: String, segments: List<String>) {
        Analytics.resetBreadcrumbs(pageName, segments)
        Analytics.trackScreen(TealiumScreen(Analytics.breadcrumbs.joinToString(":")))
    }
}
