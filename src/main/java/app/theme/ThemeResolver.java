/*
 * Builds a themed Context for a view from its XML attributes. wrapWithStyle first resolves
 * styleOverlay through the default style attribute and resource. If that names a style the context
 * is not already wrapped with, it wraps the context in that style, then force-applies the view's
 * android:theme, or themeOverlay when android:theme is absent, on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.R;

public abstract class ThemeResolver {

    private static final int[] THEME_ATTRS = new int[]{
        android.R.attr.theme,
        R.attr.themeOverlay
    };

    private static final int[] STYLE_ATTRS = new int[]{
        R.attr.styleOverlay
    };

    private static int resolveThemeStyle(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = a.getResourceId(0, 0);
        int overlayThemeId = a.getResourceId(1, 0);
        a.recycle();
        // android:theme wins, and themeOverlay is used only when it is 0; when neither attribute
        // is set, the result is 0.
        return themeId == 0 ? overlayThemeId : themeId;
    }

    private static int resolveStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int resId = resolveStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        // Wrapping is skipped when the context already carries exactly this theme, so nested views
        // do not stack duplicate wrappers.
        boolean wrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resId;

        if (resId != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, resId);

            // The theme attributes are read from the original context, not the wrapper
            int themeId = resolveThemeStyle(context, attrs);
            if (themeId != 0) {
                // Passing true as the force flag lets the view's theme override values that the
                // style already set.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }

        return context;
    }
}
