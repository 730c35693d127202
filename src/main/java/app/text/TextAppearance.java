/*
 * Holds a text appearance style read from resources and applies it to a TextPaint. The constructor
 * reads every attribute at once and recycles its arrays. Only the typeface is resolved later and
 * cached, with fontResolved marking that no more loading is needed. getTypeface gives an immediate
 * fallback from the family name or typeface index, loadTypeface loads the font resource
 * synchronously, and requestFont loads it asynchronously and reports through FontLoadCallback.
 * applyFontTo picks the synchronous or asynchronous path by canLoadFont, and updateDrawState
 * builds on it to also set color and shadow.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TypefaceUtils;

import app.resources.ResourceIds;

public class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    public final boolean allCaps;
    public final int typefaceIndex;
    private final int fontResourceId;
    /**
     * Becomes true once loading has succeeded or failed; after that loadTypeface and requestFont
     * hand back the cached typeface without another lookup.
     */
    private boolean fontResolved = false;
    private float textSize;
    private Typeface typeface;
    private ColorStateList textColor;

    public TextAppearance(Context context, int resId) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, ResourceIds.TextAppearance);
        setTextSize(obtainStyledAttributes.getDimension(ResourceIds.TextAppearance_textSize, 0.0f));
        setTextColor(TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, ResourceIds.TextAppearance_textColor));
        this.textColorHint = TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, ResourceIds.TextAppearance_textColorHint);
        this.textColorLink = TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, ResourceIds.TextAppearance_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(ResourceIds.TextAppearance_textStyle, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(ResourceIds.TextAppearance_typeface, 1);
        // Uses the fontFamily attribute when it has a value and otherwise the fallback attribute's
        // index; both the resource id and the family string are read from that one index.
        int fontFamilyIndex = TypedArrayHelper.getIndexWithValue(obtainStyledAttributes, ResourceIds.TextAppearance_fontFamily, ResourceIds.TextAppearance_fontFamilyFallback);
        // Zero when the family is a plain name rather than a font resource; requestFont treats
        // zero as nothing to load.
        this.fontResourceId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        this.allCaps = obtainStyledAttributes.getBoolean(ResourceIds.TextAppearance_textAllCaps, false);
        this.shadowColor = TypedArrayHelper.getColorStateList(context, obtainStyledAttributes, ResourceIds.TextAppearance_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(ResourceIds.TextAppearance_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(ResourceIds.TextAppearance_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(ResourceIds.TextAppearance_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a second attribute set of the same style; hasValue tells an
        // absent value apart from an explicit 0.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(resId, ResourceIds.TextAppearanceExtra);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(ResourceIds.TextAppearanceExtra_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(ResourceIds.TextAppearanceExtra_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills the typeface only if none is cached: first from the family name with the text style,
     * then from the typeface index, where 1, 2 and 3 pick sans serif, serif and monospace and any
     * other value the default, again with the text style applied.
     */
    private void ensureTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    // Decides whether the font is loaded synchronously instead of through the async request
    private boolean canLoadFont(Context context) {
        // True when the config forces synchronous loading, or when the font is already in the
        // ResourcesCompat cache and a synchronous getFont can return it.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            return true;
        }
        int fontResId = this.fontResourceId;
        return (fontResId != 0 ? ResourcesCompat.getCachedFont(context, fontResId) : null) != null;
    }

    public Typeface getTypeface() {
        ensureTypeface();
        return this.typeface;
    }

    public Typeface loadTypeface(final Context context) {
        // Once resolved, the cached typeface is returned even if loading failed and a fallback was
        // used instead.
        if (this.fontResolved) {
            return this.typeface;
        }
        // A restricted context skips the load, and a missing resource or unsupported operation is
        // swallowed; in every case ensureTypeface below fills in a fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loaded = ResourcesCompat.getFont(context, this.fontResourceId);
                // May store null, which ensureTypeface then replaces.
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException ignored) {
            } catch (Exception ignored) {
                new StringBuilder("Error loading font ").append(this.fontFamily);
            }
        }
        ensureTypeface();
        // Marked resolved whatever the outcome, so a font that failed once is not retried.
        this.fontResolved = true;
        return this.typeface;
    }

    public void applyFontAsync(final Context context, final TextPaint textPaint, final FontLoadCallback callback) {
        // The paint gets a usable typeface right away and the callback reapplies the loaded one;
        // if the font is already resolved, requestFont calls back at once and the typeface is
        // applied twice.
        applyTypeface(context, textPaint, getTypeface());
        requestFont(context, new FontLoadCallback() {
            @Override
            public void onFontLoaded(Typeface typeface, boolean immediate) {
                TextAppearance.this.applyTypeface(context, textPaint, typeface);
                callback.onFontLoaded(typeface, immediate);
            }

            @Override
            public void onFontLoadFailed(int reason) {
                callback.onFontLoadFailed(reason);
            }
        });
    }

    public void requestFont(final Context context, final FontLoadCallback callback) {
        // The synchronous path may resolve the font now; otherwise ensureTypeface provides a
        // placeholder until the asynchronous load answers.
        if (canLoadFont(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback is final.
        if (this.fontResourceId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // immediate is true because the result is reported before this method returns.
            callback.onFontLoaded(this.typeface, true);
            return;
        }
        try {
            // A retrieved font gets the text style applied and is reported with immediate false;
            // every failure path marks the font resolved, so later calls report the cached
            // fallback instead of retrying.
            ResourcesCompat.getFont(context, this.fontResourceId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontResolved = true;
                    callback.onFontLoadFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.onFontLoaded(TextAppearance.this.typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException ignored) {
            this.fontResolved = true;
            callback.onFontLoadFailed(1);
        } catch (Exception ignored) {
            new StringBuilder("Error loading font ").append(this.fontFamily);
            this.fontResolved = true;
            callback.onFontLoadFailed(-3);
        }
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /**
     * Applies the font first, then the color for the paint's current drawable state, falling back
     * to the list's default color, or a fixed value when no color is set; the shadow color
     * resolves the same way and is 0 without a shadow color.
     */
    public void updateDrawState(Context context, TextPaint textPaint, FontLoadCallback callback) {
        int color;
        applyFontTo(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            color = -16777216;
        }
        textPaint.setColor(color);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(radius, dx, dy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public void applyFontTo(final Context context, final TextPaint textPaint, final FontLoadCallback callback) {
        // Synchronous when the font can be had now; otherwise the fallback is applied and the
        // callback reports the later result.
        if (canLoadFont(context)) {
            applyTypeface(context, textPaint, loadTypeface(context));
        } else {
            applyFontAsync(context, textPaint, callback);
        }
    }

    public void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // A null result leaves the given typeface in place.
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context, typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface itself lacks are simulated on the paint
        int style = this.textStyle & (~typeface.getStyle());
        // For example, textStyle 3 on a typeface whose style is 1 leaves 3 & ~1 = 2: no fake bold,
        // but a -0.25 skew for the missing italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is only set when the style defines it, so otherwise the paint keeps its
        // own value.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
