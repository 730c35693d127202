package com.vallario.app

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network2.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start (J01, J02, J04): App with its service graph, the version worker, the stand-in's home containers. */
class AppStartTest : StandInApp() {
    @Test
    fun startBuildsTheServiceGraphRunsTheWorkerAndReachesTheStandIn() {
        assertTrue(App.instance === app)
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_WORK").get().single().state }
        waitFor { work() == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, work())

        val containers = runBlocking { app.coreSettings.shopModule.fetchContainersInfo() }
        containers as ApiResult.Success
        assertTrue(containers.data!!.containers!!.isNotEmpty())
    }
}
