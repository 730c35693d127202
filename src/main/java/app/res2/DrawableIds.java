package app.res2;

/**
 * Holds a drawable resource identifier.
 */
public abstract class DrawableIds {

    /**
     * Non-final static resource id, so it can be reassigned at runtime.
     */
    public static int iconId = 2131230975;
}
