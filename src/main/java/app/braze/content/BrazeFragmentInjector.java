/*
 * Declares the injection hook that BaseInjectableFragment calls for its fragment.
 */
package app.braze.content;

import com.vallario.app.views.braze.BrazeMessageCenterFragment;

public interface BrazeFragmentInjector {
    void inject(BrazeMessageCenterFragment brazeMessageCenterFragment);
}
