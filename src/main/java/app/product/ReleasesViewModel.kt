/*
 * A view model that loads release groups through the repository and labels them before they are
 * published. subscribe() asks ReleaseRepository to fetch drops and passes this object as the
 * callback. The result arrives in onSuccess and goes to updateGroups. updateGroups retitles each
 * group by date and sets drop text on each product before handing the groups to the parent class.
 * filterReleaseGroups then builds filtered copies from that published value, and both steps
 * compare dates against the session value loaded in today.
 */
package app.product

import analytics.Analytics
import app.auth.ResponseViewModel
import app.repository2.AppServices
import app.repository2.ReleaseRepository
import app.res.ArrayResources
import app.res.StringResources
import app.di.ServiceLocator
import app.util.ext.DateUtils
import com.vallario.app.App
import com.vallario.coreandroid.models.ReleaseGroup
import com.vallario.coreandroid.models.ReleaseGroups
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.ReservationEvent
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.runBlocking

class ReleasesViewModel(app: App, private val releaseModule: ReleaseRepository) :
    ResponseViewModel() {
    val sessionModule: AppServices = ServiceLocator.get(app.applicationContext, AppServices::class.java)

    /**
     * Loaded on first use by blocking the calling thread until fetchSession returns, then reused
     * for every later date comparison.
     */
    private val today by lazy {
        runBlocking {
            val session = sessionModule.authRepository.fetchSession()
            session.expirationDate
        }
    }
    private val resources by lazy {
        app.resources
    }

    // Maps the localized gender filter labels to the gender values used by products.
    private val genderLabels by lazy {
        val values = resources.getStringArray(ArrayResources.release_genders)
        mapOf(
            values[0] to "Mens",
            values[1] to "Womens",
            values[2] to "Boys",
            values[3] to "Girls"
        )
    }

    /**
     * Sets dropStatus and dropLabel in place on the product from its reservation drop type. A
     * missing event or drop type gives an empty status and a null label.
     */
    private fun ReleaseProduct.createDropStatus() {
        val nearestDate = reservationEvent?.data?.dropType
        val status = when (nearestDate) {
            ReservationEvent.DropType.OVER,
            ReservationEvent.DropType.NON_RESERVABLE,
            ReservationEvent.DropType.UPCOMING,
            ReservationEvent.DropType.TODAY,
            ReservationEvent.DropType.CLOSED,
            ReservationEvent.DropType.OPEN -> resources.getString(StringResources.release_reservation_status)
            ReservationEvent.DropType.LAUNCHING_TODAY_OVER,
            ReservationEvent.DropType.LAUNCHING_TODAY -> resources.getString(StringResources.release_today)
            ReservationEvent.DropType.NONE -> resources.getString(StringResources.release_no_reservation)
            else -> ""
        }
        dropStatus = status
        dropLabel = reservationEvent?.data?.label
    }

    private fun trackReleasesScreen() {
        val page = TealiumPageName.RELEASES
        val screen = TealiumScreen(
            pageName = page,
            nav = TealiumNav(page, page, page),
            pageType = TealiumPageType.CATEGORY
        )
        Analytics.trackScreen(screen)
    }

    /**
     * Every successful response is cast to ReleaseGroups and passes through updateGroups before it
     * is published.
     */
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
        updateGroups(data as ReleaseGroups, headers)
    }

    /**
     * Returns null when no release groups have been published yet. Otherwise it returns a copy
     * whose groups keep only products that match both the search and the gender filter. Groups
     * left with no products are dropped.
     */
    fun filterReleaseGroups(searchTerm: String?, genders: Array<String>?): ReleaseGroups? {
        val releaseGroups = valueIfNotString as ReleaseGroups? ?: return null
        val copy = releaseGroups.copy()
        val filteredGroups = mutableListOf<ReleaseGroup>()
        copy.groups.forEach {
            val products = mutableListOf<ReleaseProduct>()
            it.products.forEach { product ->
                val keywordsFilter = searchTerm.isNullOrEmpty() ||
                    product.name.contains(searchTerm, ignoreCase = true) ||
                    product.brand?.contains(searchTerm, ignoreCase = true) == true ||
                    product.gender.contains(searchTerm, ignoreCase = true) ||
                    product.styleCode?.contains(searchTerm, ignoreCase = true) == true

                // No genders selected means no gender restriction. Once one selected label
                // matches, later labels are skipped, so any single match keeps the product.
                var gendersFilter = genders.isNullOrEmpty()
                if (genders != null) {
                    for (item in genders) {
                        if (gendersFilter.not()) {
                            gendersFilter = product.gender.equals(genderLabels[item], ignoreCase = true)
                        }
                    }
                }
                if (keywordsFilter && gendersFilter) {
                    products.add(product)
                }
            }
            if (products.isNotEmpty()) {
                // Unlike updateGroups, future groups get a title formatted from their date here,
                // not the title the group already had.
                val title = when {
                    DateUtils.isSameDay(it.date, today) -> {
                        resources.getString(StringResources.release_today)
                    }
                    it.date < today -> {
                        resources.getString(StringResources.release_past)
                    }
                    else -> {
                        DateUtils.format(
                            it.date,
                            resources.getString(StringResources.release_date_format)
                        )
                    }
                }

                filteredGroups.add(
                    ReleaseGroup(
                        title,
                        it.date,
                        products
                    )
                )
            }
        }
        copy.groups = filteredGroups
        return copy
    }

    fun subscribe() {
        releaseModule.fetchShopDrops(this)
    }

    /**
     * Groups dated the same day as today are titled "today" and earlier ones "past"; later groups
     * keep their own title. Drop status is filled in for group products and carousel products
     * before the parent publishes the result.
     */
    suspend fun updateGroups(groups: ReleaseGroups, headers: Map<*, *>?) {
        groups.groups.forEach {
            it.title = when {
                DateUtils.isSameDay(it.date, today) -> {
                    resources.getString(StringResources.release_today)
                }
                it.date < today -> {
                    resources.getString(StringResources.release_past)
                }
                else -> {
                    it.title
                }
            }
            it.products.forEach { product ->
                product.createDropStatus()
            }
        }
        groups.carouselProducts.forEach { product ->
            product.createDropStatus()
        }

        super.onSuccess(groups, headers)
    }

    fun onScreenShown() {
        trackReleasesScreen()
    }
}
