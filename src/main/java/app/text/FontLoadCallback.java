package app.text;

import android.graphics.Typeface;

/**
 * Told once when TextAppearance's font is loaded (immediate when it was already at hand) or
 * could not be.
 */
public abstract class FontLoadCallback {
    public abstract void onFontLoaded(Typeface typeface, boolean immediate);

    public abstract void onFontLoadFailed(int reason);
}
