/*
 * Static entry point for the SDK: the companion object forwards each public call to singletons
 * such as ConfigManager, Repository, DoNotTrackManager and OutfitsDataManager. configure must
 * succeed once before the locale and customer-profile updates, which throw otherwise, and a second
 * configure call also throws. The landing page, outfits, styled-for-you, galleries and
 * shop-the-set fetches check only that ConfigManager reports a non-empty client name, then pass
 * Repository a lambda that forwards each NetworkResponse to the caller's callback. Purchase,
 * engagement, crash and replacement calls skip that check.
 */
package com.melrifen.styliticsdata

import android.app.Application
import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.logger.Logger
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.model.MelrifenConfig
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.repository.Repository
import com.melrifen.styliticsdata.util.DeviceMetricsManager
import com.melrifen.styliticsdata.util.DoNotTrackManager
import com.melrifen.styliticsdata.util.OutfitTemplate
import com.melrifen.styliticsdata.util.OutfitsDataManager
import com.melrifen.styliticsdata.util.MelrifenCrashLogger

class MelrifenData {

    companion object {

        /**
         * This method configures SDK with configuration
         *
         * @param config MelrifenConfig
         */
        fun configure(application: Application, config: MelrifenConfig) {
            // This guard makes configure one-shot: once ConfigManager reports itself configured,
            // any later call logs an error and throws a RuntimeException instead of
            // reinitialising.
            if (ConfigManager.isConfigured()) {
                Logger.error(Throwable()) { "Already configured, can’t be initialized again." }
                throw RuntimeException("Already configured, can’t be initialized again.")
            } else {
                // initializeConfig receives the config and application before the crash logger,
                // device metrics, client-change handling and experience config fetch run. None of
                // those later calls takes an argument, so keep this call first.
                ConfigManager.initializeConfig(config, application)
                MelrifenCrashLogger.initialize()
                DeviceMetricsManager.sendDeviceMetrics()
                ConfigManager.handleIfDifferentClient()
                ExperienceConfigManager.fetch()
                Logger.debug { "SDK Configuration $config" }
            }
        }

        /**
         * To enable or disable doNotTrack feature
         *
         * @param doNotTrack Boolean
         */
        fun doNotTrack(doNotTrack: Boolean) {
            // Unlike the locale and profile setters, this has no configured check, so it does not
            // throw when called before configure.
            DoNotTrackManager.saveDoNotTrack(doNotTrack)
        }

        /**
         * To update the global locale/language
         *
         * @param locale String
         */
        fun updateGlobalLocale(locale: String?) {
            // The early return exits only when configured. Otherwise execution falls through to
            // the log and throw below.
            if (ConfigManager.isConfigured()) {
                return ConfigManager.updateLocale(locale)
            }

            Logger.error(Throwable()) { "Data SDK isn't configured yet." }
            throw RuntimeException("Data SDK isn't configured yet.")
        }

        /**
         * To update the customer profile id, once customer is available
         *
         * @param customerProfileId String
         */
        fun updateCustomerProfileId(customerProfileId: String?) {
            // A null customerProfileId is passed through unchanged. Only the configured state
            // decides whether this call throws.
            if (ConfigManager.isConfigured()) {
                return ConfigManager.updateCustomerProfileId(customerProfileId)
            }

            Logger.error(Throwable()) { "Data SDK isn't configured yet." }
            throw RuntimeException("Data SDK isn't configured yet.")
        }

        /**
         * @param outfitId Int
         * @param filterInfo Map<String, Any>
         * @param response (NetworkResponse<OutfitLandingPage>) -> Unit
         */
        suspend fun outfitLandingPage(outfitId: Int, filterInfo: Map<String, Any>, response: (NetworkResponse<OutfitLandingPage>) -> Unit) {
            // The only precondition is a non-empty client name. When it is empty, the
            // RuntimeException is thrown before Repository is called, so the callback is never
            // invoked.
            if (ConfigManager.clientName().isEmpty()) throw RuntimeException("Client name should not be empty.")
            Repository.outfitLandingPage(outfitId, filterInfo) { response(it) }
        }

        /**
         * @param filterInfo Map<String, Any>
         * @param response (NetworkResponse<Outfits>) -> Unit
         */
        suspend fun outfits(
            filterInfo: Map<String, Any>,
            shouldEnableMixAndMatch: Boolean = false,
            response: (NetworkResponse<Outfits>) -> Unit
        ) {
            // shouldEnableMixAndMatch defaults to false, so callers that omit it send the request
            // with that flag off. Any passed value is forwarded as given.
            if (ConfigManager.clientName().isEmpty()) throw RuntimeException("Client name should not be empty.")
            Repository.outfits(
                filterInfo = filterInfo,
                shouldEnableMixAndMatch = shouldEnableMixAndMatch,
                response = { response(it) }
            )
        }

        /**
         * @param filterInfo Map<String, Any>
         * @param response (NetworkResponse<StyledForYou>) -> Unit
         */
        suspend fun styledForYou(filterInfo: Map<String, Any>, response: (NetworkResponse<StyledForYou>) -> Unit) {
            // Same guard as the other fetches; filterInfo goes to Repository as given.
            if (ConfigManager.clientName().isEmpty()) throw RuntimeException("Client name should not be empty.")
            Repository.styledForYou(filterInfo) { response(it) }
        }

        suspend fun dynamicGalleries(filterInfo: Map<String, Any>, response: (NetworkResponse<GalleryBundles>) -> Unit) {
            // Same client-name guard as the other fetch methods, then the callback is forwarded to
            // Repository.
            if (ConfigManager.clientName().isEmpty()) throw RuntimeException("Client name should not be empty.")
            Repository.dynamicGalleries(filterInfo) { response(it) }
        }

        suspend fun shopTheSet(filterInfo: Map<String, Any>, response: (NetworkResponse<ShopTheSet>) -> Unit) {
            if (ConfigManager.clientName().isEmpty()) throw RuntimeException("Client name should not be empty.")
            Repository.shopTheSet(filterInfo) { response(it) }
        }

        /**
         * The callback is optional. When it is null, the safe call drops the Repository result,
         * making this a send-only request.
         */
        suspend fun purchases(purchasedItems: PurchasedItems, response: ((NetworkResponse<Unit>) -> Unit)? = null) {
            Repository.purchases(purchasedItems) { response?.invoke(it) }
        }

        suspend fun engagements(trackingInfo: EngagementsTrackingInfo, response: ((NetworkResponse<Unit>) -> Unit)? = null) {
            // Like purchases, this has no client-name check, and a null callback drops the result.
            Repository.engagements(trackingInfo) { response?.invoke(it) }
        }

        // Sends a crash log collected by the SDK
        internal suspend fun crashes(crashLog: Map<String, Any>, response: (NetworkResponse<Unit>) -> Unit) {
            // Being internal, this can only be called from inside the SDK module, and unlike
            // purchases it requires a callback.
            Repository.crashes(crashLog) { response(it) }
        }

        suspend fun replacements(optionsInfo: Map<String, Any>, response: (NetworkResponse<ReplacementItems>) -> Unit) {
            // No client-name check is made here, unlike the outfit fetches, so this request is
            // attempted even when the name is empty.
            Repository.replacements(optionsInfo) { response(it) }
        }

        fun outfitsCountDisplayedByUxSdk(outfits: Outfits, outfitTemplate: OutfitTemplate): Int {
            // This call is synchronous and makes no request; the count for the given template
            // comes entirely from OutfitsDataManager.
            return OutfitsDataManager.outfitsCountDisplayedByUxSdk(outfits, outfitTemplate)
        }
    }
}
