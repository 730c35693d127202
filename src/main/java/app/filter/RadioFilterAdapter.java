/*
 * Base for single-choice filter categories. Its holder places one radio button per option in a
 * RadioGroup, so checking one clears the rest. A check is mapped back to the option's position and
 * passed to select. bind restores the first selected index only while the adapter's enabled flag
 * is raised, then lowers the flag.
 */
package app.filter;

import app.databinding.ProductCardBinding2;
import app.databinding.RadioButtonItemBinding;
import app.filter2.FilterFragment;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class RadioFilterAdapter extends FilterCategoryAdapter {

    public static final class RadioViewHolder extends FilterCategoryAdapter.CategoryViewHolder {

        private final List<MaterialRadioButton> buttons;

        private final RadioGroup radioGroup;

        public RadioViewHolder(ProductCardBinding2 productCardBinding2, FilterCategoryListener filterCategoryListener) {
            super(productCardBinding2, filterCategoryListener);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            this.radioGroup = new RadioGroup(getContext2());
            this.buttons = new ArrayList();
            this.radioGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            productCardBinding2.tagLayout.addView(this.radioGroup);
            // The button count is fixed here from getFilterCount. The buttons are the group's only
            // children, added in order, so a child index equals an option position.
            int count = filterCategoryListener.getFilterCount();
            for (int index = 0; index < count; index++) {
                MaterialRadioButton materialRadioButtonRoot = RadioButtonItemBinding.inflate(LayoutInflater.from(getContext2()), productCardBinding2.getRoot(), false).getRoot();
                this.buttons.add(materialRadioButtonRoot);
                this.radioGroup.addView(materialRadioButtonRoot);
            }
        }

        private static final void onRadioChecked(RadioViewHolder radioViewHolder, RadioGroup group, int checkedId) {
            // The group reports the checked button's view id, which is converted here to that
            // button's child index.
            int indexOfChild = group.indexOfChild(group.findViewById(checkedId));
            radioViewHolder.getCategoryListener().select(indexOfChild);
        }

        @Override
        public void bind() {
            super.bind();
            int index = 0;
            for (Object obj : this.buttons) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((MaterialRadioButton) obj).setText(getCategoryListener().getFilterName(index));
                index = nextIndex;
            }
            // The listener is attached before the check is restored, so the setChecked below fires
            // onRadioChecked and reaches select.
            this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(this, group, checkedId));
            FilterCategoryAdapter adapter = getFilterAdapter();
            if (adapter != null && adapter.getEnabled()) {
                // Only the first selected index is used. SortAdapter reports [-1] when nothing
                // matches; getOrNull then finds no button, and the group stays as it is.
                Integer num = (Integer) CollectionsKt.getOrNull(getCategoryListener().getSelectedIndices(), 0);
                if (num != null) {
                    int selectedIndex = num.intValue();
                    MaterialRadioButton radioButton = (MaterialRadioButton) CollectionsKt.getOrNull(this.buttons, selectedIndex);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }
                FilterCategoryAdapter filterAdapter = getFilterAdapter();
                if (filterAdapter != null) {
                    filterAdapter.setEnabled(false);
                }
            }
        }
    }

    public RadioFilterAdapter(FilterFragment.FilterListener filterFragmentListener) {
        super(filterFragmentListener);
    }
}
