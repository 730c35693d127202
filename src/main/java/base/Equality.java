package base;

public final class Equality {
    private Equality() {
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
