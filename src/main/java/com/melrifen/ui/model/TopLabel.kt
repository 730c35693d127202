/*
 * Holds default styling for seven top-label variants and turns each into two forms: a LabelConfig
 * chosen by a style key, or a nested map of its values. Each nested LabelN class keeps its style
 * as constructor defaults. Its toLabelConfig feeds those values into LabelConfig, and its toMap
 * lists the same values by name. TopLabel groups one instance of each variant and sends getConfig
 * and toMap to them. toMap needs a Context only to turn the font colour resource through
 * getColorHex.
 */
package com.melrifen.ui.model

import android.content.Context
import com.melrifen.ui.R
import com.melrifen.ui.utils.getColorHex

/**
 * Each property defaults to its variant's own defaults, so TopLabel() gives the full stock set,
 * and copy() on one nested label changes only that style.
 */
data class TopLabel(
    val label1: Label1 = Label1(),
    val label2: Label2 = Label2(),
    val label3: Label3 = Label3(),
    val label4: Label4 = Label4(),
    val label5: Label5 = Label5(),
    val label6: Label6 = Label6(),
    val label7: Label7 = Label7()
) {

    /**
     * The key must be the exact digit string "1" through "7". For example, "4" returns label4's
     * config, which carries backgroundAfterAnimation. Any other value, such as "8", "04" or an
     * empty string, falls to else and returns null, so callers must handle a missing config.
     */
    fun getConfig(labelStyle: String): LabelConfig? = when (labelStyle) {
        "1" -> label1.toLabelConfig()
        "2" -> label2.toLabelConfig()
        "3" -> label3.toLabelConfig()
        "4" -> label4.toLabelConfig()
        "5" -> label5.toLabelConfig()
        "6" -> label6.toLabelConfig()
        "7" -> label7.toLabelConfig()
        else -> null
    }

    /**
     * Builds a two-level map: outer keys "label1" to "label7", each holding that label's own map.
     * The same context is passed to every child, because each child uses it for its font colour.
     */
    fun toMap(context: Context): Map<String, Any> {
        return mapOf(
            "label1" to label1.toMap(context),
            "label2" to label2.toMap(context),
            "label3" to label3.toMap(context),
            "label4" to label4.toMap(context),
            "label5" to label5.toMap(context),
            "label6" to label6.toMap(context),
            "label7" to label7.toMap(context)
        )
    }

    /**
     * A plain style with only the six shared fields and no icon, animation or second background.
     */
    data class Label1(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_regular,
        val fontSize: Float = 14f,
        val fontColor: Int = R.color.top_label_1_font_color,
        val background: Int = R.drawable.label1_background,
        val paddingVertical: Float = 6f,
        val paddingHorizontal: Float = 16f
    ) {

        /**
         * The arguments are positional, so they depend on LabelConfig's first six parameters
         * staying in this order. Any LabelConfig parameter not given here keeps its default.
         */
        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal
        )

        /**
         * Only fontColor goes through context.getColorHex. The font, background and padding values
         * go into the map as stored, so resource ids stay raw Ints.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal
            )
        }
    }

    /**
     * Adds spacing between icon and title. Its icon and animation are fixed in toLabelConfig and
     * toMap, not constructor fields, so copy() cannot change them.
     */
    data class Label2(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_bold,
        val fontSize: Float = 14f,
        val fontColor: Int = R.color.top_label_2_font_color,
        val background: Int = R.drawable.label2_background,
        val paddingVertical: Float = 6f,
        val paddingHorizontal: Float = 16f,
        val iconAndTitleSpacing: Float = 8f
    ) {

        /**
         * iconAndTitleSpacing is the seventh positional argument. The icon and animation are
         * named, so their place in LabelConfig's parameter list does not matter.
         */
        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal,
            iconAndTitleSpacing,
            icon = R.drawable.label2_icon,
            animation = R.anim.fade_in
        )

        /**
         * The fixed icon and animation ids are written out here too, so this map matches what
         * toLabelConfig produces.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "iconAndTitleSpacing" to iconAndTitleSpacing,
                "icon" to R.drawable.label2_icon,
                "animation" to R.anim.fade_in
            )
        }
    }

    /**
     * Same shape as Label1, with lighter type, a larger font, and wider vertical but narrower
     * horizontal padding.
     */
    data class Label3(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_light,
        val fontSize: Float = 16f,
        val fontColor: Int = R.color.top_label_2_background_color,
        val background: Int = R.drawable.label3_background,
        val paddingVertical: Float = 8f,
        val paddingHorizontal: Float = 12f
    ) {

        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal
        )

        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal
            )
        }
    }

    /**
     * Adds a second background drawable, but has no icon or spacing fields.
     */
    data class Label4(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_regular,
        val fontSize: Float = 12f,
        val fontColor: Int = R.color.top_label_4_font_color,
        val background: Int = R.drawable.label4_background,
        val paddingVertical: Float = 12f,
        val paddingHorizontal: Float = 12f,
        val backgroundAfterAnimation: Int = R.drawable.label_4_after_animation
    ) {

        /**
         * backgroundAfterAnimation is passed by name. This skips the spacing, icon and animation
         * parameters, which keep LabelConfig's defaults.
         */
        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal,
            backgroundAfterAnimation = backgroundAfterAnimation
        )

        /**
         * backgroundAfterAnimation is listed as a raw drawable id, not turned through the context.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "backgroundAfterAnimation" to backgroundAfterAnimation
            )
        }
    }

    /**
     * Same six fields as Label1 and Label3, which only differ in their default values.
     */
    data class Label5(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_medium,
        val fontSize: Float = 14f,
        val fontColor: Int = R.color.top_label_5_font_color,
        val background: Int = R.drawable.label5_background,
        val paddingVertical: Float = 8f,
        val paddingHorizontal: Float = 16f
    ) {

        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal
        )

        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal
            )
        }
    }

    /**
     * Same structure as Label4, with its own after-animation drawable and larger padding (12
     * vertical, 22 horizontal).
     */
    data class Label6(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_bold,
        val fontSize: Float = 16f,
        val fontColor: Int = R.color.top_label_6_font_color,
        val background: Int = R.drawable.label6_background,
        val paddingVertical: Float = 12f,
        val paddingHorizontal: Float = 22f,
        val backgroundAfterAnimation: Int = R.drawable.label_6_after_animation
    ) {

        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            background,
            paddingVertical,
            paddingHorizontal,
            backgroundAfterAnimation = backgroundAfterAnimation
        )

        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "background" to background,
                "paddingVertical" to paddingVertical,
                "paddingHorizontal" to paddingHorizontal,
                "backgroundAfterAnimation" to backgroundAfterAnimation
            )
        }
    }

    /**
     * The only variant without a background or padding fields. Instead it carries an icon colour
     * and icon spacing.
     */
    data class Label7(
        val fontFamilyAndWeight: Int = R.font.helvetica_neue_medium,
        val fontSize: Float = 14f,
        val fontColor: Int = R.color.top_label_7_font_color,
        val iconAndTitleSpacing: Float = 8f,
        val iconColor: Int = R.color.top_label_7_icon_color
    ) {

        /**
         * No background argument is given, so LabelConfig's default is used. Padding is fixed at
         * 0f on both axes, whatever the label holds. After fontColor, every argument is named to
         * skip background.
         */
        fun toLabelConfig() = LabelConfig(
            fontFamilyAndWeight,
            fontSize,
            fontColor,
            paddingVertical = 0f,
            paddingHorizontal = 0f,
            iconAndTitleSpacing = iconAndTitleSpacing,
            icon = R.drawable.label7_icon,
            iconColor = iconColor
        )

        /**
         * Unlike fontColor, iconColor is put in as the raw colour resource id. The map also has no
         * background or padding keys, so readers of these maps must allow for keys that differ by
         * variant.
         */
        fun toMap(context: Context): Map<String, Any> {
            return mapOf(
                "fontFamilyAndWeight" to fontFamilyAndWeight,
                "fontSize" to fontSize,
                "fontColor" to context.getColorHex(fontColor),
                "iconAndTitleSpacing" to iconAndTitleSpacing,
                "iconColor" to iconColor,
                "icon" to R.drawable.label7_icon
            )
        }
    }

}
