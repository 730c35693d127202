package app.auth;

/**
 * Injects the dependencies of a {@link BaseActivity2}.
 */
public interface ActivityInjector {

    /**
     * BaseActivity casts its component to this type and calls inject once per instance.
     */
    void inject(BaseActivity2 activity);
}
