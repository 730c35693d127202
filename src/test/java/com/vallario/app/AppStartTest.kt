package com.vallario.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network2.ApiResult
import com.vallario.app.megaNavigation.ItemContainersView
import com.vallario.app.views.SplashActivity
import com.vallario.app.views.shop.HomeTabActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start (J01, J02, J03, J04, J16, J17): App with its service graph, the version worker, the stand-in's home
 * containers, and the splash leading to the Home tab that draws them once the intro prompt is passed.
 */
class AppStartTest : StandInApp() {
    @Test
    fun startBuildsTheServiceGraphRunsTheWorkerAndShowsTheHomeContainers() {
        assertTrue(App.instance === app)
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_WORK").get().single().state }
        waitFor { work() == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, work())

        // the reply reaches its listener on the main thread, which waitFor keeps running
        val fetch = MainScope().async { app.coreSettings.shopModule.fetchContainersInfo() }
        waitFor { fetch.isCompleted }
        val containers = runBlocking { fetch.await() }
        containers as ApiResult.Success
        assertTrue(containers.data!!.containers!!.isNotEmpty())

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeTabActivity::class.java, next).setup().get()
        // a new user first gets the intro prompt (J17) and continues as a guest
        val skip = { home.window.decorView.findViewById<View>(R.id.guest_prompt_skip) }
        waitFor { skip() != null }
        skip()!!.performClick()
        val items = { home.window.decorView.find<ItemContainersView>().firstOrNull() }
        waitFor { (items()?.childCount ?: 0) > 0 }
        assertEquals(containers.data!!.containers!!.size, items()!!.childCount)
        val texts = items()!!.find<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains("New this week"))
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private inline fun <reified T : View> View.find(): List<T> = all().filterIsInstance<T>()
}
