package app.customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the installed browsers that offer the Custom Tabs service.
 */
object BrowserDetector {

    /**
     * The browsers that handle web links and bind the Custom Tabs service, the default browser
     * first; empty when there is none.
     */
    fun getCustomTabsBrowsers(context: Context): List<BrowserDescriptor> {
        val packageManager = context.packageManager
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val defaultPackage = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName
        val browsers = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .distinct()
            .filter { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                packageManager.resolveService(serviceIntent, 0) != null
            }
        return browsers.sortedByDescending { it == defaultPackage }.map { BrowserDescriptor(it) }
    }
}
