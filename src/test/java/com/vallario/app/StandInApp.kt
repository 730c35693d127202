package com.vallario.app

import android.app.Application
import android.content.Context
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import start.AppRunner

/**
 * Starts the stand-in server, then App as a device starts it, pointed at the stand-in. App holds process-wide
 * singletons (MelrifenData), so each test class starts it once: one test a class, and a JVM a class (pom.xml).
 */
@RunWith(AppRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class StandInApp {
    lateinit var server: StandInServer
    private lateinit var hostSetting: ApplicationLifecycleCallback
    lateinit var app: App

    @Before
    fun startApp() {
        server = StandInServer.start(0)
        // written after the application is attached and before App.onCreate reads it
        hostSetting = ApplicationLifecycleCallback { application: Application, stage: ApplicationStage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                application.getSharedPreferences("environment", Context.MODE_PRIVATE)
                    .edit().putString("host", server.url()).commit()
            }
        }
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(hostSetting)
        app = RuntimeEnvironment.getApplication() as App
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
