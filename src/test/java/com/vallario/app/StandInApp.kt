package com.vallario.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.coreandroid.auth.AuthorizationManagementActivity
import com.vallario.coreandroid.auth.RedirectUriReceiverActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /**
     * Signs in as a user does once [activity] asked for sign-in: the AuthorizationManagementActivity it started
     * opens the stand-in's sign-in page in a browser, whose form is filled and posted; the page's redirect comes
     * back through RedirectUriReceiverActivity, and the result reaches [activity]. With [closePage] the user
     * comes back from the browser without signing in.
     */
    fun signIn(activity: Activity, email: String = "sam.rivera@example.com", password: String = "trail-run-42", closePage: Boolean = false) {
        var request: Intent? = null
        waitFor {
            request = shadowOf(activity).nextStartedActivityForResult?.intent
            request?.component?.className == AuthorizationManagementActivity::class.java.name
        }
        val manager = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        val page = shadowOf(manager.get()).nextStartedActivity.data.toString()
        if (closePage) {
            manager.pause().resume()
        } else {
            val html = URL(page).readText()
            val form = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(html)
                .map { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") }
                .plus(listOf("email" to email, "password" to password))
                .joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }
            val post = URL(server.url() + "/oauth/authorize").openConnection() as HttpURLConnection
            post.instanceFollowRedirects = false
            post.doOutput = true
            post.outputStream.use { it.write(form.toByteArray()) }
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location")))
            val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create().get()
            manager.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        }
        shadowOf(activity).receiveResult(request, shadowOf(manager.get()).resultCode, shadowOf(manager.get()).resultIntent)
    }

    /** Signs Sam in as a new user does from Home: the intro prompt skipped, the sheet's Sign in, the page filled. */
    fun signInFromHome(): HomeTabActivity {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val skip = { home.window.decorView.findViewById<View>(R.id.guest_prompt_skip) }
        waitFor { skip() != null }
        skip()!!.performClick()
        val sheet = { home.supportFragmentManager.findFragmentByTag("HomeModalBottomSheet") as DialogFragment? }
        waitFor { sheet()?.dialog?.findViewById<View>(R.id.first_button) != null }
        sheet()!!.dialog!!.findViewById<View>(R.id.first_button)!!.performClick()
        signIn(home)
        waitFor { app.coreSettings.accountModule.account.email != null }
        return home
    }

    /** What the app's REST call hands its callback. */
    fun reply(call: suspend (ApiResultCallback) -> Unit): Any? {
        var result: Any? = null
        runBlocking {
            call(object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) { result = data }
                override suspend fun onError(error: Throwable) { result = error }
                override suspend fun onResponse(response: ErrorResponse?) { result = response }
            })
        }
        waitFor { result != null }
        return result
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
