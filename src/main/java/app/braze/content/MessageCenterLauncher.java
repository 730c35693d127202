/*
 * Declares the callback that opens the message center for an activity.
 */
package app.braze.content;

import com.vallario.app.views.braze.BrazeMessageCenterActivity;

public interface MessageCenterLauncher {
    void showMessageCenter(BrazeMessageCenterActivity brazeMessageCenterActivity);
}
