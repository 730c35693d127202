/*
 * An array adapter that inflates a row per item, colours it by whether its position is selected,
 * dims and cross-marks disabled positions, and gives each row a spoken label from optional string
 * resources. Positions are held in selectedItems and disabledItems, and setSelectedItems swaps the
 * selection and asks the list to rebind. The label-resource setters return the adapter for
 * chaining and are read when rows are created, so they should be set before the adapter is
 * attached. getLabel applies the same selected or unselected label without needing a view.
 */
package com.vallario.app.customViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.ColorStringIds;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StyledArrayAdapter extends ArrayAdapter {
    private final int layoutResId;
    private final int textViewId;
    private final Object[] items;
    private Integer[] selectedItems;
    private final int styleRes;
    private List disabledItems;
    /**
     * The colour fields hold colour resource ids, which are resolved with ContextCompat.getColor
     * when a row is created.
     */
    private int textColor;
    private int backgroundColor;
    private int selectedTextColor;
    private int selectedBackgroundColor;
    private int trueTextRes;
    private int falseTextRes;
    private int disabledTextRes;

    public final StyledArrayAdapter setTrueTextRes(int text) {
        trueTextRes = text;
        return this;
    }

    public final StyledArrayAdapter setFalseTextRes(int text) {
        falseTextRes = text;
        return this;
    }

    public final StyledArrayAdapter setDisabledTextRes(int text) {
        disabledTextRes = text;
        return this;
    }

    /**
     * Formats resId with text as its single argument. Any exception, such as the
     * Resources.NotFoundException raised for id 0 when no label resource was set, falls back to
     * the plain text.
     */
    private final String resolveText(int resId, String text) {
        String result;
        try {
            result = getContext().getString(resId, text);
            return result;
        } catch (Exception exception) {
            result = text;
            return result;
        }
    }

    public final void setSelectedItems(@Nullable Integer[] selectedItems) {
        this.selectedItems = selectedItems;
        this.notifyDataSetChanged();
    }

    @Override
    public @NotNull View getView(final int position , @Nullable View convertView, @NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (convertView == null) {
            // 0 remains the label when there is no selection array and the item is not disabled,
            // so resolveText then returns the bare item text.
            int textResId = 0;
            convertView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, parent, false);

            TextView itemText = convertView.findViewById(this.textViewId);
            if (itemText != null) {
                 // The item's String.valueOf form serves both as the displayed text and as the
                 // label argument.
                 String itemValue = String.valueOf(this.items[position]);

                itemText.setText(itemValue);
                itemText.setTextColor(ContextCompat.getColor(convertView.getContext(), this.textColor));
                convertView.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), this.backgroundColor));

                if (selectedItems != null) {
                    // selectedItems holds positions, so position 2 is selected when the array
                    // contains 2. Selected rows take selectedTextColor, selectedBackgroundColor
                    // and the true label; other rows take the false label.
                    if (ArraysKt.contains(selectedItems, position)) {
                        textResId = trueTextRes;
                        itemText.setTextColor(ContextCompat.getColor(convertView.getContext(), this.selectedTextColor));
                        convertView.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), this.selectedBackgroundColor));
                    }else {
                        textResId = falseTextRes;
                    }
                }

                // This is checked after selection so the disabled label overrides the selected or
                // unselected one. The text is drawn at 40% opacity, and a CrossMarkViewGroup root
                // gets the X through the default-argument bridge, whose mask 1 makes marked true
                // despite the false argument.
                if (disabledItems != null && disabledItems.contains(position)) {
                    textResId = disabledTextRes;
                    itemText.setAlpha(0.4f);
                    if (convertView  instanceof CrossMarkViewGroup){
                        CrossMarkViewGroup.setMarked$default((CrossMarkViewGroup)convertView, false, 1, (Object)null);
                    }
                }

                convertView .setContentDescription(resolveText(textResId , itemValue));
            }
        }

        return convertView;
    }

    public final int getStyleRes() {
        return this.styleRes;
    }

    public final int getTextViewId() {
        return this.textViewId;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public final int getSelectedBackgroundColor() {
        return this.selectedBackgroundColor;
    }

    public final String getLabel(boolean selected, @NotNull String itemText) {
        Intrinsics.checkNotNullParameter(itemText, "itemText");
        return resolveText(selected ? this.trueTextRes : this.falseTextRes, itemText);
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final List getDisabledItems() {
        return this.disabledItems;
    }

    public StyledArrayAdapter(@NotNull Context context,
            int layoutResId,
            int textViewId,
            @NotNull Object[] array,
            @Nullable Integer[] selectedItems,
            int styleRes,
            @Nullable List disabledItems) {
        super(context, layoutResId, textViewId, array);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(array, "array");
        this.layoutResId = layoutResId;
        this.textViewId = textViewId;
        this.items = array;
        this.selectedItems = selectedItems;
        this.styleRes = styleRes;
        this.disabledItems = disabledItems;
        this.textColor = ColorStringIds.foreground;
        this.backgroundColor = ColorStringIds.background;
        // Selected rows swap the defaults: the text takes the background colour and the background
        // takes the foreground colour.
        this.selectedTextColor = this.backgroundColor;
        this.selectedBackgroundColor = this.textColor;
    }

    public StyledArrayAdapter(Context context, int layoutResId, int textViewId, Object[] array, Integer[] selectedItems, int styleRes, List disabledItems, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bits 16, 32 and 64 of mask replace selectedItems with
        // null, styleRes with 0 and disabledItems with null. Mask 112 applies all three.
        this(context, layoutResId, textViewId, array, (Integer[])((mask & 16) != 0 ? null : selectedItems), (mask & 32) != 0 ? 0 : styleRes, (List)((mask & 64) != 0 ? null : disabledItems));
    }
}
