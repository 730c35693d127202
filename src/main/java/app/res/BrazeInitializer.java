/*
 * Configures the Braze SDK from a context. It builds a BrazeConfig with a fixed key and endpoint,
 * and enables Firebase Cloud Messaging registration and automatic push deep links. It reads the
 * sender id, the notification icon names and the accent color from the context's resources, then
 * hands the config to Braze.configure.
 */
package app.res;

import android.content.Context;
import android.content.res.Resources;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;

import core.NotificationDrawables;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeInitializer {
  public static final BrazeInitializer instance = new BrazeInitializer();

  private BrazeInitializer() {
  }

  public final void initBraze(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    Resources resources = context.getResources();

    Braze.Companion companion = Braze.Companion;
    BrazeConfig.Builder builder =
        new BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            .setCustomEndpoint("sdk.iad-05.braze.com");
    BrazeConfig.Builder builder1 =
        builder.setIsFirebaseCloudMessagingRegistrationEnabled(true);

    String str;

    // The assignment sits inside the condition, so a null Resources or a null string both leave an
    // empty sender id.
    if (resources == null || (str = resources.getString(StringResources.fcmSenderId)) == null) {
      str = "";
    }

    builder1 =
        builder1.setFirebaseCloudMessagingSenderIdKey(str);
    builder1 =
        builder1.setHandlePushDeepLinksAutomatically(true);

    // Icons are passed as full resource names, as getResourceName returns them, not as numeric
    // ids.
    String s1 = getIconResName(resources, false);
    Intrinsics.checkNotNullExpressionValue(s1, "initBraze$getDrawable(...)");
    BrazeConfig brazeConfig =
        builder1.setSmallNotificationIcon(s1)
            .setLargeNotificationIcon(getIconResName(resources, true))
            .setDefaultNotificationAccentColor(getAccentColor(resources, context))
            .build();
    companion.configure(context, brazeConfig);
  }

  private static final int getAccentColor(Resources resources,
      final Context context) {
    // Resolves the color against the context's theme, so themed color resources get their themed
    // value.
    return resources.getColor(ColorStringIds.stringIdE, context.getTheme());
  }

  private static final String getIconResName(Resources resources,
      final boolean large) {
    // The flag picks the large or the small icon id before it is turned into a name.
    return resources.getResourceName(large ? NotificationDrawables.largeIcon : NotificationDrawables.smallIcon);
  }
}
