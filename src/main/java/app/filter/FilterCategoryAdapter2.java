/*
 * Adapter for one multi-select filter category. It holds the category's options and a set of
 * selected filters; its view holders build one checkbox or colour row per option and report taps
 * through select and deselect, which update the set and notify getListener(). Options are
 * addressed by position, and selected entries are matched to options by identifier.
 * updateSelection swaps in a new set and raises the enabled flag. While that flag is raised,
 * select and deselect return at once, so a holder's bind can copy the selection onto its
 * checkboxes without echoing those programmatic changes back; bind then lowers the flag.
 */
package app.filter;

import app.databinding.CheckBoxItemBinding;
import app.databinding.ColorItemBinding;
import app.databinding.ProductCardBinding2;
import app.filter2.FilterFragment;
import app.res.IconIds;
import app.res.StringResources;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.coreandroid.models.Filter;
import com.vallario.coreandroid.models.Filters;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;

public final class FilterCategoryAdapter2 extends FilterCategoryAdapter {

    private final String filterType;

    private final Filters filters;
    /**
     * Replaced wholesale by updateSelection, mutated in place by select and deselect, and counted
     * by getTitle.
     */
    private Set selectedFilters;

    /**
     * Common base for both row styles, so onCreateViewHolder can return either one.
     */
    public static abstract class CategoryViewHolder extends FilterCategoryAdapter.CategoryViewHolder {
        public CategoryViewHolder(ProductCardBinding2 productCardBinding2, FilterCategoryListener filterCategoryListener) {
            super(productCardBinding2, filterCategoryListener);
        }
    }

    public FilterCategoryAdapter2(Filters filters, Set selectedFilters, FilterFragment.FilterListener filterFragmentListener, String type) {
        super(filterFragmentListener);
        this.filters = filters;
        this.selectedFilters = selectedFilters;
        this.filterType = type;
    }

    @Override
    public void select(int position) {
        // A raised flag means a bind is copying the stored selection onto the checkboxes, and the
        // checks it sets must not be re-added or re-reported.
        boolean enabled = getEnabled();
        if (enabled) {
            return;
        }
        // getOrNull yields null for any position outside the list, including -1, so a bad position
        // does nothing.
        Filter filter = (Filter) CollectionsKt.getOrNull(this.filters.getAll(), position);
        if (filter != null) {
            this.selectedFilters.add(filter);
            getListener().onFilterSelected(filter);
        }
    }

    @Override
    public List<Integer> getSelectedIndices() {
        // Returns, in ascending order, the positions of options whose identifier equals that of
        // any selected filter, so selected entries need not be the same instances as the options.
        // For options [A, B, C] and a selection holding one filter with B's identifier, the result
        // is [1]; an empty selection gives an empty list.
        Iterable iterable = (Iterable) this.filters.getAll();
        Collection arrayList = new ArrayList();
        int index = 0;
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            // Guards against the index wrapping negative after Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Filter filter = (Filter) obj;
            Set set = this.selectedFilters;
            boolean matches = false;
            if (set == null || !set.isEmpty()) {
                Iterator it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Intrinsics.areEqual is null-safe, so two null identifiers count as equal.
                    if (Intrinsics.areEqual(((Filter) it.next()).getIdentifier(), filter.getIdentifier())) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    arrayList.add(Integer.valueOf(index));
                }
            }
            index = nextIndex;
        }
        return (List) arrayList;
    }

    @Override
    public String getFilterName(int position) {
        String text;
        Filter filter = (Filter) CollectionsKt.getOrNull(this.filters.getAll(), position);
        // Out-of-range positions and options with null text both show as an empty string.
        return (filter == null || (text = filter.getText()) == null) ? "" : text;
    }

    @Override
    public void deselect(int position) {
        boolean enabled = getEnabled();
        if (enabled) {
            return;
        }
        final Filter filter = (Filter) CollectionsKt.getOrNull(this.filters.getAll(), position);
        if (filter != null) {
            Set set = this.selectedFilters;
            // Every selected entry that shares this option's identifier is removed, not only the
            // identical object. The listener still receives the option taken from the list.
            final Function1 function1 = other -> Boolean.valueOf(Intrinsics.areEqual(((Filter) other).getIdentifier(), filter.getIdentifier()));
            set.removeIf(obj -> ((Boolean) function1.invoke(obj)).booleanValue());
            getListener().onFilterDeselected(filter);
        }
    }

    @Override
    public int getFilterCount() {
        return this.filters.getAll().size();
    }

    @Override
    public String getTitle() {
        // With an empty selection the title is the bare category name; with two selected it reads,
        // for example, "Size (2)".
        return this.selectedFilters.size() == 0 ? this.filters.getName() : this.filters.getName() + " (" + this.selectedFilters.size() + ')';
    }

    public final String getFilterType() {
        return this.filterType;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductCardBinding2 productCardBindingInflate = ProductCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Only "Color" gets colour rows; "Price" and every other type fall through to plain
        // checkboxes. viewType is not consulted.
        return Intrinsics.areEqual(this.filterType, "Price") ? new CheckBoxViewHolder(productCardBindingInflate, this) : Intrinsics.areEqual(this.filterType, "Color") ? new ColorViewHolder(productCardBindingInflate, this) : new CheckBoxViewHolder(productCardBindingInflate, this);
    }

    /**
     * The flag must be raised before notifyDataSetChanged so that rebinding holders restore checks
     * while select and deselect are muted. The set is stored by reference, so later select and
     * deselect calls change the caller's set.
     */
    public final void updateSelection(Set<Filter> selectedFilters) {
        setEnabled(true);
        this.selectedFilters = selectedFilters;
        notifyDataSetChanged();
    }

    /**
     * Shows the options as a vertical column of checkboxes whose list positions match option
     * positions.
     */
    public static final class CheckBoxViewHolder extends CategoryViewHolder {

        private final List<MaterialCheckBox> boxes;

        private LinearLayout container;

        public CheckBoxViewHolder(ProductCardBinding2 productCardBinding2, FilterCategoryListener filterCategoryListener) {
            super(productCardBinding2, filterCategoryListener);
            this.container = new LinearLayout(getContext2());
            this.boxes = new ArrayList();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; orientation 1 is vertical.
            this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            this.container.setOrientation(1);
            productCardBinding2.tagLayout.addView(this.container);
            // The box count is fixed here from getFilterCount. A later change in the number of
            // options does not add or remove boxes.
            int count = filterCategoryListener.getFilterCount();
            for (int index = 0; index < count; index++) {
                MaterialCheckBox materialCheckBoxRoot = CheckBoxItemBinding.inflate(LayoutInflater.from(getContext2()), productCardBinding2.getRoot(), false).getRoot();
                materialCheckBoxRoot.setChecked(false);
                this.boxes.add(materialCheckBoxRoot);
                this.container.addView(materialCheckBoxRoot);
            }
        }

        private static final void onBoxChecked(CheckBoxViewHolder checkBoxViewHolder, CompoundButton compoundButton, boolean checked) {
            // Maps the toggled button back to its position; a button not found in boxes gives -1
            // and is ignored.
            int boxIndex = CollectionsKt.indexOf(checkBoxViewHolder.boxes, compoundButton);
            if (boxIndex == -1) {
                return;
            }
            if (checked) {
                checkBoxViewHolder.getCategoryListener().select(boxIndex);
            } else {
                checkBoxViewHolder.getCategoryListener().deselect(boxIndex);
            }
        }

        @Override
        public void bind() {
            super.bind();
            int index = 0;
            for (Object obj : this.boxes) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) obj;
                materialCheckBox.setText(getCategoryListener().getFilterName(index));
                // A new listener replaces the old one on every bind, before checks are restored
                // below. The restoring setChecked calls therefore reach onBoxChecked and rely on
                // select and deselect being muted.
                materialCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> onBoxChecked(this, compoundButton, checked));
                index = nextIndex;
            }
            FilterCategoryAdapter filterAdapter = getFilterAdapter();
            // Checks are restored only while the flag is raised after updateSelection; any other
            // rebind leaves the boxes in their current state.
            if (filterAdapter == null || !filterAdapter.getEnabled()) {
                return;
            }
            int boxIndex = 0;
            for (Object obj2 : this.boxes) {
                int nextBoxIndex = boxIndex + 1;
                if (boxIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((MaterialCheckBox) obj2).setChecked(getCategoryListener().getSelectedIndices().contains(Integer.valueOf(boxIndex)));
                boxIndex = nextBoxIndex;
            }
            // Lowering the flag unmutes select and deselect, so later user taps update the
            // selection.
            FilterCategoryAdapter filterAdapter2 = getFilterAdapter();
            if (filterAdapter2 != null) {
                filterAdapter2.setEnabled(false);
            }
        }
    }

    /**
     * Shows the options as rows of label, swatch and checkbox, tinted from FilterColor when the
     * option name is a known colour.
     */
    public static final class ColorViewHolder extends CategoryViewHolder {

        private final List<ColorItemBinding> colorItems;

        private LinearLayout colorContainer;

        public ColorViewHolder(ProductCardBinding2 productCardBinding2, FilterCategoryListener filterCategoryListener) {
            super(productCardBinding2, filterCategoryListener);
            this.colorContainer = new LinearLayout(getContext2());
            this.colorItems = new ArrayList();
            this.colorContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            this.colorContainer.setOrientation(1);
            productCardBinding2.tagLayout.addView(this.colorContainer);
            int count = filterCategoryListener.getFilterCount();
            for (int index = 0; index < count; index++) {
                ColorItemBinding colorItemBindingInflate = ColorItemBinding.inflate(LayoutInflater.from(getContext2()), productCardBinding2.getRoot(), false);
                colorItemBindingInflate.checkBox.setChecked(false);
                LinearLayout root = colorItemBindingInflate.getRoot();
                int descriptionRes = StringResources.filterOptionDescription;
                // The checkbox was just unchecked, so the first description always uses the
                // not-selected string, formatted together with the option name.
                String string = getContext2().getString(colorItemBindingInflate.checkBox.isChecked() ? StringResources.selected : StringResources.notSelected);
                root.setContentDescription(getContext2().getString(descriptionRes, string, filterCategoryListener.getFilterName(index)));
                // Names are lowercased with Locale.ROOT before lookup, so "Off-White" finds
                // OFF_WHITE. A name with no entry, such as "gray", leaves swatch and tint
                // untouched.
                String lowerCase = filterCategoryListener.getFilterName(index).toLowerCase(Locale.ROOT);
                FilterColor filterColor = FilterColor.INSTANCE.fromLabel(lowerCase);
                if (filterColor != null) {
                    colorItemBindingInflate.swatch.setImageResource(filterColor.getDrawableRes());
                    // The checked state takes the primary colour and the unchecked state the
                    // secondary. The long values are cast to int, keeping their low 32 bits as the
                    // ARGB colour.
                    int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
                    long primaryColor = filterColor.getPrimaryColor();
                    long secondaryColor = filterColor.getSecondaryColor();
                    colorItemBindingInflate.checkBox.setButtonTintList(new ColorStateList(states, new int[]{(int) primaryColor, (int) secondaryColor}));
                }
                // The button drawable is replaced for every option, whether its colour is known or
                // not.
                colorItemBindingInflate.checkBox.setButtonDrawable(AppCompatResources.getDrawable(getContext2(), IconIds.colorCheckBox));
                this.colorItems.add(colorItemBindingInflate);
                this.colorContainer.addView(colorItemBindingInflate.getRoot());
            }
        }

        /**
         * Tapping anywhere on the row flips the checkbox, which in turn fires onColorChecked.
         */
        private static final void onItemClicked(ColorItemBinding binding, View view) {
            CompoundButton checkBox = binding.checkBox;
            checkBox.setChecked(!checkBox.isChecked());
        }

        /**
         * itemIndex, found by matching the checkbox, drives select or deselect. position, captured
         * at bind, only names the option in the description. Both equal the row's index in
         * colorItems.
         */
        private static final void onColorChecked(ColorViewHolder colorViewHolder, ColorItemBinding colorItemBinding, int position, CompoundButton compoundButton, boolean checked) {
            Iterator<ColorItemBinding> it = colorViewHolder.colorItems.iterator();
            int itemIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    itemIndex = -1;
                    break;
                }
                int nextIndex = itemIndex + 1;
                if (Intrinsics.areEqual(it.next().checkBox, compoundButton)) {
                    break;
                } else {
                    itemIndex = nextIndex;
                }
            }
            if (itemIndex == -1) {
                return;
            }
            if (checked) {
                TextView textView = colorItemBinding.label;
                // Style 1 is bold: a checked label turns bold, and an unchecked one reverts to the
                // default typeface.
                textView.setTypeface(compoundButton.getTypeface(), 1);
                colorViewHolder.getCategoryListener().select(itemIndex);
            } else {
                TextView textView2 = colorItemBinding.label;
                textView2.setTypeface(Typeface.DEFAULT);
                colorViewHolder.getCategoryListener().deselect(itemIndex);
            }
            LinearLayout root = colorItemBinding.getRoot();
            int descriptionRes = StringResources.filterOptionDescription;
            String string = colorViewHolder.getContext2().getString(checked ? StringResources.selected : StringResources.notSelected);
            root.setContentDescription(colorViewHolder.getContext2().getString(descriptionRes, string, colorViewHolder.getCategoryListener().getFilterName(position)));
            FilterCategoryAdapter filterAdapter = colorViewHolder.getFilterAdapter();
            // A user toggle, made with the flag lowered, triggers a full rebind. During bind's
            // restore the flag is raised, so no rebind starts from inside bind. With no adapter,
            // nothing is notified.
            if (filterAdapter == null || !filterAdapter.getEnabled()) {
                RecyclerView.Adapter filterAdapter2 = colorViewHolder.getFilterAdapter();
                if (filterAdapter2 != null) {
                    filterAdapter2.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void bind() {
            super.bind();
            int index = 0;
            for (Object obj : this.colorItems) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ColorItemBinding colorItemBinding = (ColorItemBinding) obj;
                colorItemBinding.label.setText(getCategoryListener().getFilterName(index));
                colorItemBinding.getRoot().setOnClickListener(view -> onItemClicked(colorItemBinding, view));
                final int position = index;
                // position is copied to a final local so that each lambda keeps its own row index.
                colorItemBinding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onColorChecked(this, colorItemBinding, position, compoundButton, checked));
                index = nextIndex;
            }
            FilterCategoryAdapter filterAdapter = getFilterAdapter();
            if (filterAdapter == null || !filterAdapter.getEnabled()) {
                return;
            }
            int itemIndex = 0;
            for (Object obj2 : this.colorItems) {
                int nextItemIndex = itemIndex + 1;
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ColorItemBinding colorItemBinding2 = (ColorItemBinding) obj2;
                // setChecked here fires onColorChecked, which is muted for selection while the
                // flag is raised. The typeface is also set here because setChecked notifies the
                // listener only when the state actually changes.
                if (getCategoryListener().getSelectedIndices().contains(Integer.valueOf(itemIndex))) {
                    colorItemBinding2.checkBox.setChecked(true);
                    TextView textView = colorItemBinding2.label;
                    textView.setTypeface(textView.getTypeface(), 1);
                } else {
                    colorItemBinding2.checkBox.setChecked(false);
                    TextView textView2 = colorItemBinding2.label;
                    textView2.setTypeface(Typeface.DEFAULT);
                }
                colorItemBinding2.checkBox.setChecked(getCategoryListener().getSelectedIndices().contains(Integer.valueOf(itemIndex)));
                itemIndex = nextItemIndex;
            }
            FilterCategoryAdapter filterAdapter2 = getFilterAdapter();
            if (filterAdapter2 != null) {
                filterAdapter2.setEnabled(false);
            }
        }
    }
}
