/*
 * Application class that sets up the app's singletons and SDKs in a fixed order at startup, then
 * starts three long-running collectors in externalScope. The lateinit fields core,
 * supportAuthenticator, externalScope, gimbalManagerMonitor and brazeAnalyticsHelper must be
 * assigned before onCreate reads them, or it throws UninitializedPropertyAccessException.
 * Authenticator flows drive sign-out and events in the account module, and Gimbal visit events go
 * to Braze and the store mode module.
 */
package com.vallario.app

import analytics.AnalyticsSetup
import app.braze.EventTracker
import app.modules.ModuleRegistry
import app.monitor.GimbalEvent
import app.monitor.GimbalManagerMonitor
import app.network2.SessionStateHolder
import app.res.BaseApplication
import app.res.BrazeInitializer
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.cyberfend.cyfsecurity.CYFMonitor
import com.vallario.app.worker.UploadVersionWorker
import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.config.DataApisHost
import com.melrifen.styliticsdata.config.TrackingApisHost
import com.melrifen.styliticsdata.model.MelrifenConfig
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.preference.CoreComponent

class App : BaseApplication() {
    lateinit var core: CoreComponent
    lateinit var supportAuthenticator: SessionStateHolder
    lateinit var externalScope: CoroutineScope

    /**
     * The getter asks core for the registry on every read, so it needs core to be set and returns
     * whatever the registry currently holds.
     */
    val coreSettings : ModuleRegistry
        get()= core.getRegistry()

    lateinit var gimbalManagerMonitor : GimbalManagerMonitor
    lateinit var brazeAnalyticsHelper : EventTracker

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run by the later startup steps can reach the application through
        // App.instance.
        instance = this

        gimbalManagerMonitor.start(this)

        doNothing()
        CYFMonitor.initialize(this)

        // Because KEEP is used with a fixed unique name, a pending or running upload job stays in
        // place and this request is dropped, so relaunches never queue duplicates.
        scheduleUploadVersionWork()

        AnalyticsSetup.setup(this)

        core.attach(this)

        initBraze()

        configureMelrifen()

        // Logs the account out whenever the authenticator reports a forced sign-out.
        externalScope.launch(Dispatchers.IO){
            supportAuthenticator.loadingFlow.collect {
                // Only a true emission acts. It first resets the flag through stopLoading, then
                // logs out and refreshes the account state with false.
                if (it) {
                    supportAuthenticator.stopLoading()
                    coreSettings.accountModule.logout()
                    coreSettings.accountModule.refreshState(false)
                }
            }
        }

        // Forwards auth events to the account module, logging out first when the state is valid.
        externalScope.launch(Dispatchers.IO){
            supportAuthenticator.eventFlow.collect {
                val error = it.first
                val authstate = it.second
                // Emissions whose first element is false are ignored. An error is cleared before
                // handling, and a null state ends only this emission, since return@collect leaves
                // the lambda while collection goes on.
                if (error) {
                    supportAuthenticator.clearAuthEvent()
                    if (authstate == null) {
                        return@collect
                    } else if (!authstate.isValid()) {
                        coreSettings.accountModule.postEvent(authstate)
                    } else {
                        coreSettings.accountModule.logout()
                        coreSettings.accountModule.refreshState(false)
                        coreSettings.accountModule.postEvent(authstate)
                    }

                }
            }
        }

        // Reports Gimbal visits to Braze and the store mode module.
        externalScope.launch(Dispatchers.Main) {
            // The module is looked up once, when the coroutine starts, and the same instance is
            // reused for every visit event.
            val storeModeWorker = coreSettings.storeModeModule
            gimbalManagerMonitor.visits.collect {
                when (it) {
                    is GimbalEvent.Enter ->  {
                        brazeAnalyticsHelper.onGimbalEnter(it.visit)
                        storeModeWorker.onGimbalVisitUpdate(it.visit)
                    }
                    is GimbalEvent.Exit -> {
                        brazeAnalyticsHelper.onGimbalExit(it.visit)
                        // On Exit the store mode module receives onGimbalVisitEntered, while Enter
                        // is sent to onGimbalVisitUpdate.
                        storeModeWorker.onGimbalVisitEntered(it.visit)
                    }
                }
            }
        }
    }

    private fun scheduleUploadVersionWork() {
        val updateWork = OneTimeWorkRequestBuilder<UploadVersionWorker>().build()
        WorkManager.getInstance(this)
            .enqueueUniqueWork("UPDATE_WORK", ExistingWorkPolicy.KEEP, updateWork)
    }

    companion object {
        /**
         * Holds the application once onCreate has run, and reading it before then throws.
         */
        lateinit var instance: App
    }

    private fun initBraze() {
        // Int.MAX_VALUE is above every Android log priority, so Braze logging is effectively
        // silenced.
        BrazeLogger.logLevel = Int.MAX_VALUE
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                sessionHandlingEnabled = true,
                registerInAppMessageManager = true
            )
        )

        BrazeInitializer.instance.initBraze(applicationContext)
    }

    private fun configureMelrifen() {
        // Both API hosts point at Production, and the other values are passed by position in the
        // order of MelrifenConfig's constructor.
        MelrifenData.configure(
            this,
            MelrifenConfig(
                "finishline",
                90,
                false,
                DataApisHost.Production,
                TrackingApisHost.Production,
                "en-us"
            )
        )
    }

    private fun doNothing(){
    }

}
