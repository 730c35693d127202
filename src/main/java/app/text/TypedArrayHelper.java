/*
 * Static helpers that read single style attributes and text sizes for views and for
 * TextAppearance. The color, drawable and text appearance readers share one pattern: a nonzero
 * resource id wins, and the TypedArray's own value or null is the fallback. The other methods
 * resolve theme attribute references for dimensions, convert a text appearance's size to pixels
 * without the font scale, and compare the configuration's font scale with fixed thresholds.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import app.resources.ResourceIds;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Attribute readers that prefer resources loaded through AppCompatResources and fall back to the
 * TypedArray's own value.
 */
public abstract class TypedArrayHelper {

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        // A resource id of 0 means the value is inline, such as a literal color, so only the
        // TypedArray can supply it; a null from AppCompatResources also falls through to it.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup as the TypedArray version, for a TintTypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray tintTypedArray, int index) {
        int resourceId;
        if (tintTypedArray.hasValue(index) && (resourceId = tintTypedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    private static int getComplexUnit(TypedValue typedValue) {
        return typedValue.getComplexUnit();
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // The attribute points to a theme attribute, so resolve it against the theme
        if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
            // typedValue.data holds the referenced attribute id; a one-element array is read from
            // the theme, giving defaultValue if the theme lacks it, and recycled before returning.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(index);
    }

    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * The fallback index is returned without being checked, so a caller reading it gets its own
     * defaults when neither attribute is set.
     */
    static int getIndexWithValue(TypedArray typedArray, int index, int fallbackIndex) {
        return typedArray.hasValue(index) ? index : fallbackIndex;
    }

    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int index) {
        int resourceId;
        // Returns null when the attribute is missing or is not a resource reference, so callers
        // must check.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            return new TextAppearance(context, resourceId);
        }
        return null;
    }

    public static int getUnscaledTextSize(Context context, int textAppearanceResId, int defaultSize) {
        int round;
        // A zero resource id means no appearance, so the default is returned without reading
        // anything.
        if (textAppearanceResId == 0) {
            return defaultSize;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(textAppearanceResId, ResourceIds.TextAppearance);
        TypedValue typedValue = new TypedValue();
        // The value is copied into typedValue, so it stays usable after the array is recycled;
        // without a textSize the default is returned.
        boolean value = obtainStyledAttributes.getValue(ResourceIds.TextAppearance_textSize, typedValue);
        obtainStyledAttributes.recycle();
        if (value) {
            // Sizes in sp are converted with the display density only, ignoring the font scale
            if (getComplexUnit(typedValue) == 2) {
                // For example, 14sp at density 2.0 gives 28 px whatever the font scale; other
                // units use the standard conversion, which for sp would include the scale.
                round = Math.round(TypedValue.complexToFloat(typedValue.data) * context.getResources().getDisplayMetrics().density);
            } else {
                round = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            }
            return round;
        }
        return defaultSize;
    }

    public static boolean isFontScaleAtLeast1_3(Context context) {
        // The threshold is inclusive: a scale of exactly 1.3 counts, as does exactly 2.0 below.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isFontScaleAtLeast2(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
