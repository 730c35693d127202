package core;

import com.vallario.app.R;

/**
 * Drawable IDs of the push notification icons: the small one for the status bar, the large one
 * shown in the notification itself.
 */
public abstract class NotificationDrawables {
  public static int smallIcon = R.drawable.ic_notification_small;

  public static int largeIcon = R.drawable.ic_notification_large;
}
