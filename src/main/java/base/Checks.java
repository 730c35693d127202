package base;

/**
 * Argument checks used by util.collect.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException when it is null.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
