/*
 * Declares the single injection call that takes a generated component holder.
 */
package app.inject2;

import dagger.hilt.internal.GeneratedComponent;

public interface ActivityInjector {
    void inject(GeneratedComponent componentHolder);
}
