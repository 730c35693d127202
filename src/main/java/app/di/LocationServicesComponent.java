/*
 * Declares the entry point that injects a LocationServicesOptInActivity's dependencies.
 */
package app.di;

import com.vallario.app.views.profile.LocationServicesOptInActivity;

public interface LocationServicesComponent {
    public abstract void injectLocationServices(LocationServicesOptInActivity locationServicesOptInActivity);
}
