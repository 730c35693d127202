/*
 * Hosts the releases tab and puts ReleasesFragment in the fragment container. The fragment is
 * plain when the tab is created, or carries product, color and style ids when a deep link names a
 * product. handleDeepLink reads the first path segment as a ReleaseSection and falls back to the
 * plain tab for anything else. Sign-in results are observed with this activity as the lifecycle
 * owner, and offer links are passed on to deep-link handling.
 */
package com.vallario.app.views.releases

import android.net.Uri
import android.os.Bundle
import app.auth.DeepLinkActivity.Destination
import app.network2.ApiResult
import app.res.ResourceIds
import app.res.StringResources
import ui.replaceFragment
import app.ui.selectMenuItem
import com.vallario.app.views.releases.ReleasePdpFragment.ReleaseActionListener

class ReleasesTabActivity : ReleasesBaseActivity(), ReleaseActionListener {
    /**
     * Lazy, so getString runs on first access from a created activity rather than during
     * construction.
     */
    private val title by lazy { loadTitle(this) }

    override val screenTitle: String
        get() = title

    private enum class ReleaseSection {
        PRODUCT,
        CATALOG,
        SEA
    }

    override fun handleDeepLink(
        uri: Uri?,
        host: Destination,
        deepLinkPathSegment: List<String>,
        removePreviousFragment: Boolean,
        queryParams: Map<String, String>?
    ) {
        val serviceString = deepLinkPathSegment.first()
        // valueOf is case-sensitive and throws for unknown names, and runCatching turns that into
        // null. Example: segments PRODUCT, p1, c2, s3 give the PRODUCT section with ids p1, c2 and
        // s3.
        val service = runCatching { ReleaseSection.valueOf(serviceString) }.getOrNull()
        // Requires at least four segments, the section name plus three ids; shorter links and
        // sections other than PRODUCT open the plain tab.
        if (service != null && deepLinkPathSegment.size > 3) {
            when (service) {
                ReleaseSection.PRODUCT ->
                    supportFragmentManager.replaceFragment(
                        ReleasesFragment.newInstance(
                            deepLinkPathSegment[1],
                            deepLinkPathSegment[2],
                            deepLinkPathSegment[3]
                        )
                    )
                else -> onTabCreated(null)
            }
        } else {
            onTabCreated(null)
        }
    }

    override fun initTabs() {
        bottomNavBar.selectMenuItem(ResourceIds.releases_nav)
    }

    override fun onTabCreated(savedInstanceState: Bundle?) {
        super.onTabCreated(savedInstanceState)
        supportFragmentManager.replaceFragment(ReleasesFragment.newInstance())
    }

    override fun onSignInRequested() {
        val signInResult = requestSignIn(true)
        // The activity is the lifecycle owner, so results are delivered only while it is active
        // and observation ends when it is destroyed.
        signInResult.observe(this) { onFirstReleaseEvent(it) }
    }

    override fun onTextSignInClicked() {
        val signInResult = requestSignIn()
        signInResult.observe(this) { onSecondReleaseEvent(it) }
    }

    /**
     * The offer link's path (such as catalogoffer/<id>) is routed as a STATUS deep link, which opens
     * the Status tab there.
     */
    override fun openLink(offerLink: String) {
        handleDeepLink(Uri.parse("brand-b://status/$offerLink"), false)
    }

    companion object {
        private fun onFirstReleaseEvent(result: ApiResult<*>) {
        }

        private fun onSecondReleaseEvent(result: ApiResult<*>) {
        }

        private fun loadTitle(activity: ReleasesTabActivity): String {
            return activity.getString(StringResources.releases_tab_title)
        }
    }
}
