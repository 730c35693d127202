/*
 * Declares the entry point that injects a ProfilePreferencesFragment's dependencies.
 */
package app.di;

public interface FragmentComponent {
    public abstract void injectFragment(ProfilePreferencesFragment fragment);
}
