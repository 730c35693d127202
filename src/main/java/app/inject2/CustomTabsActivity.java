package app.inject2;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Base of the web payment screens (PayPal, Afterpay): shows a progress screen, binds the Custom
 * Tabs service, opens the payment page in a Custom Tab and finishes with RESULT_OK and
 * {@link #buildResultIntent()} when the page redirects back to the app with a URL that contains
 * "success". Coming back from the tab any other way finishes with RESULT_CANCELED.
 */
public abstract class CustomTabsActivity extends AppCompatActivity {

    private static final String SUCCESS_MARKER = "success";

    private CustomTabsServiceConnection connection;
    private CustomTabsSession session;
    private boolean tabOpened = false;

    protected abstract String getTitleText();

    protected abstract Intent buildResultIntent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getTitleText());
        FrameLayout content = new FrameLayout(this);
        content.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
    }

    /**
     * Binds the Custom Tabs service; {@link #onClientReady} follows once it is connected. Without a
     * Custom Tabs provider the screen finishes with an error.
     */
    protected void startPaymentFlow() {
        if (connection != null) return;
        String packageName = CustomTabsClient.getPackageName(this, null);
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient client) {
                session = client.newSession(null);
                onClientReady(client);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                session = null;
            }
        };
        if (packageName == null || !CustomTabsClient.bindCustomTabsService(this, packageName, connection)) {
            connection = null;
            finishWithError();
        }
    }

    protected void onClientReady(@Nullable CustomTabsClient client) {
    }

    protected void openCustomTab(@NonNull String url) {
        CustomTabsIntent intent = new CustomTabsIntent.Builder(session).setShowTitle(false).build();
        tabOpened = true;
        intent.launchUrl(this, Uri.parse(url));
    }

    protected void finishWithError() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && data.toString().contains(SUCCESS_MARKER)) {
            tabOpened = false;
            setResult(RESULT_OK, buildResultIntent());
            finish();
        } else {
            finishWithError();
        }
    }

    /**
     * The user came back from the tab without the payment page redirecting to the app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tabOpened) {
            tabOpened = false;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            unbindService(connection);
            connection = null;
            session = null;
        }
    }
}
