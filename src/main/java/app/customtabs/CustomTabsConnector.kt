package app.customtabs

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * This class manages the binding of the app's [CustomTabsClient] and handles url prefetching
 *
 * @param context: the current context from the caller
 * @param externalCoroutineScope: the scope in which the connected client is warmed up
 */
internal class CustomTabsConnector(
    context: Context,
    private val externalCoroutineScope: CoroutineScope,
) {
    private var connection: CustomTabsServiceConnection? = null
    private val contextRef = WeakReference(context)

    // Holds the connected client; cleared when the service disconnects.
    private var client: AtomicReference<CustomTabsClient>? = AtomicReference()

    /**
     * Synchronized so bind and unbind never interleave on connection.
     */
    @Synchronized
    fun bind(browserPackage: String): Boolean {
        // Returning true signals to the caller that we've already (started) binding
        // to the service; there is no need to bind again.
        if (connection != null) return true

        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                customTabsClient: CustomTabsClient,
            ) {
                // Warm up the browser once connected.
                externalCoroutineScope.launch(Dispatchers.Default) {
                    // Warmup runs off the main thread in the caller's scope. The client is stored
                    // without waiting for it.
                    customTabsClient.warmup(0L)
                }
                client?.set(customTabsClient)
            }

            // Called when the connection to the service is lost
            override fun onServiceDisconnected(name: ComponentName) {
                client?.set(null)
            }
        }

        return contextRef.get()?.let { context ->
            CustomTabsClient.bindCustomTabsService(context, browserPackage, connection!!)
        } ?: false
    }

    @Synchronized
    fun unbind() {
        // Does nothing when bind was never called.
        connection ?: return
        contextRef.get()?.unbindService(connection!!)
        client?.set(null)
    }

    private suspend fun awaitClient(): CustomTabsClient? {
        // A fixed one-second wait gives the service time to connect. If it has not connected by
        // then, null is returned.
        delay(1000L)
        return client?.get()
    }

    // Opens a session on the client and tells it the uri may be launched.
    private suspend fun mayLaunchUrl(
        uri: Uri,
        callback: CustomTabsCallback?,
    ): CustomTabsSession? {
        // With no client, no session is opened and no prefetch hint is sent.
        val session = awaitClient()?.newSession(callback) ?: return null
        session.mayLaunchUrl(uri, null, null)
        return session
    }

    suspend fun newSession(uri: Uri): CustomTabsIntent.Builder {
        // The builder accepts a null session, so a tab can still be built without a connected
        // client.
        return CustomTabsIntent.Builder(
            mayLaunchUrl(uri, null),
        )
    }

    companion object
}
