/*
 * Keeps a try-on request visible as a foreground job while it polls for the request's status.
 * doWork loops once a second until the controller reports the try-on finished. Whenever a reply
 * has arrived, it publishes the status as progress and refreshes the notification, then asks for
 * the next status after five seconds. StatusCollector receives each reply and sets awaitingUpdate,
 * which gates the next poll. The loop also returns success once remainingPolls, which counts down
 * on unchanged replies, runs out.
 */
package com.vallario.coreandroid.storeMode

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import app.repository2.AppServices
import app.repository2.StoreModeController
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import store.preference.StoreIcons
import store.preference.StoreStrings

class TryOnRequestWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val appComponent = ServiceLocator.get(appContext, AppServices::class.java)
    private val statusSource: StoreModeController = appComponent.getAnalytics().getStoreModeController()
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var tryOnId = inputData.getString(ARG_TRY_ON_ID)
    /**
     * A missing status starts as RECEIVED, but a string that is not an enum name makes valueOf
     * throw while the worker is being constructed.
     */
    private var currentStatus = TryOnStatus.Status.valueOf(
        inputData.getString(ARG_TRY_ON_CURRENT_STATUS) ?: TryOnStatus.Status.RECEIVED.name
    )
    /**
     * For example, 60 replies in a row with the same or a null status take this from 60 to 0, and
     * the next loop turn returns success.
     */
    private var remainingPolls = MAX_POLL_ATTEMPTS
    /**
     * This starts true so the first loop turn polls at once. A poll then waits until
     * StatusCollector reports a successful reply.
     */
    private var awaitingUpdate = true

    private fun ensureNotificationChannel(channelId: String) {
        // Channels exist only from API 26 on, and each channel is created only if it is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(channelId) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    private suspend fun subscribeToStatus(tryOnId: String) {
        // This is cleared before the fetch so that a reply arriving during the call can set it
        // back to true without being overwritten.
        awaitingUpdate = false
        withContext(Dispatchers.IO) {
            statusSource.fetchTryOnStatus(tryOnId, StatusCollector(this@TryOnRequestWorker))
        }
    }

    private fun addCancelAction(
        notificationBuilder: NotificationCompat.Builder,
    ): NotificationCompat.Builder {
        val cancel = applicationContext.getString(android.R.string.cancel)
        // The intent cancels this work request by its own id.
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)
        return notificationBuilder.addAction(android.R.drawable.ic_delete, cancel, intent)
    }

    private fun buildProgressNotification(statusText: String): ForegroundInfo {
        val channelId = applicationContext.getString(StoreStrings.CHANNEL_ID)
        val title = applicationContext.getString(StoreStrings.TITLE)

        ensureNotificationChannel(channelId)

        // setOngoing keeps the user from swiping the notification away. addAction changes the
        // builder in place, so apply can ignore its return value.
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(statusText)
            .setSmallIcon(StoreIcons.NOTIFICATION)
            .setOngoing(true)
            .apply { addCancelAction(this) }
            .build()

        // Reusing one id means each setForeground call replaces the same notification.
        return ForegroundInfo(NOTIFICATION_ID, notification)
    }

    // A changed status restarts the countdown; an unchanged one uses up a poll.
    private fun updateStatus(newTryOnStatus: TryOnStatus.Status?) {
        if (newTryOnStatus != null && newTryOnStatus != currentStatus) {
            currentStatus = newTryOnStatus
            remainingPolls = MAX_POLL_ATTEMPTS
        } else {
            --remainingPolls
        }
    }

    override suspend fun doWork(): Result {
        // Without an id there is nothing to poll, so the work fails before going to the
        // foreground.
        val tryOnId = tryOnId ?: return Result.failure()
        // The first notification shows the raw enum name. Later ones prefer the status's
        // description text.
        setForeground(buildProgressNotification(currentStatus.name))

        // When the controller reports the try-on finished, the loop ends with success whatever the
        // poll count.
        while (!statusSource.isTryOnFinished()) {
            if (awaitingUpdate) {
                setProgress(workDataOf(ARG_TRY_ON_CURRENT_STATUS to currentStatus.name))
                setForeground(buildProgressNotification(currentStatus.description.text ?: currentStatus.name))

                if (remainingPolls <= 0) {
                    return Result.success()
                } else {
                    delay(5000)
                    subscribeToStatus(tryOnId)
                }
            }

            // This one-second wait also spaces out checks while a reply is still outstanding.
            delay(1000)
        }

        return Result.success()
    }

    /**
     * As a nested class it can write the worker's private state directly.
     */
    private class StatusCollector(private val worker: TryOnRequestWorker) :
        ApiResultCallback<TryOnStatus> {

        override suspend fun onSuccess(data: TryOnStatus, headers: Map<String, String>) {
            worker.updateStatus(data.status)
            worker.awaitingUpdate = true
        }

        override suspend fun onResponse(response: ErrorResponse) {
        }

        override suspend fun onError(e: Throwable) {
        }
    }

    companion object {
        private const val MAX_POLL_ATTEMPTS = 60
        private const val NOTIFICATION_ID = 101
        private const val CHANNEL_NAME = "JdTryOn"
        private const val ARG_TRY_ON_ID = "arg_try_on_id"
        /**
         * The same key names both the input status and the published progress.
         */
        private const val ARG_TRY_ON_CURRENT_STATUS = "arg_try_on_current_status"
    }
}
