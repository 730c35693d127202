/*
 * Shows the shipping-address block of checkout on a generic button-grid binding, whose numbered
 * layouts are toggled to present an empty prompt, a selected address for pickup orders, or a
 * formatted delivery address. bind routes an Address through bindAddressState, a List through
 * bindAddresses and null to the empty state, ignoring any other type. Each address becomes text
 * through formatFullAddress; a null result leaves that address's text unused, while blank text
 * falls back to showEmptyState. Every button wired here reports to the single click listener held
 * by the base section.
 */
package app.checkout.delivery;

import app.databinding.ButtonGridBinding;
import app.ui.UiExtensionsKt;
import app.util.ext.CommonExtensionsKt;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.vallario.core.model.address.Address;
import com.vallario.coreandroid.models.CheckoutSections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShippingAddressSection extends CheckoutSection {

    private final CheckoutSections section;

    private final ButtonGridBinding binding;

    // Default-arguments constructor: each set bit of mask replaces the matching optional parameter with null.
    public ShippingAddressSection(final ScrollView scrollView,
                                  final ButtonGridBinding binding,
                                  final CheckoutSection previousSection,
                                  final CheckoutSection nextSection,
                                  final CheckoutSectionListener sectionListener,
                                  final View.OnClickListener clickListener,
                                  final int mask,
                                  final DefaultConstructorMarker marker) {
        // Only bits 4 through 0x20 are tested, so scrollView and binding always pass through
        // unchanged.
        this(scrollView, binding,
                (mask & 4) != 0 ? null : previousSection,
                (mask & 8) != 0 ? null : nextSection,
                (mask & 0x10) != 0 ? null : sectionListener,
                (mask & 0x20) != 0 ? null : clickListener);
    }

    public ShippingAddressSection(final ScrollView scrollView,
                                  final ButtonGridBinding binding,
                                  final CheckoutSection previousSection,
                                  final CheckoutSection nextSection,
                                  final CheckoutSectionListener sectionListener,
                                  final View.OnClickListener clickListener) {
        // The text watcher is left to its default value (mask bit 64)
        super(scrollView, binding.getRoot(), previousSection, nextSection, sectionListener, clickListener, null);
        // The binding is assigned after super returns, so nothing reached from the base
        // constructor can read it yet.
        this.binding = binding;
        this.section = CheckoutSections.SHIPPING_ADDRESS;
    }

    @Override
    public void showEmptyState(Object entry) {
        // The entry argument is ignored; the state is always the prompt with secondLayout and
        // thirdButton visible.
        binding.button.setOnClickListener(getClickListener());
        binding.fourthText.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.GONE);
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.thirdButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Object entry, boolean updateUiOnly, boolean hasMultipleLists, boolean isPickupOrder, boolean isGooglePayEnabled) {
        if (entry != null) {
            if (entry instanceof Address) {
                this.bindAddressState((Address) entry, updateUiOnly, hasMultipleLists, isPickupOrder);
            } else if (entry instanceof List) {
                this.bindAddresses((List) entry);
            }
        } else {
            CheckoutSection.showEmptyStateDefault$default(this, null, 1, null);
        }
    }

    private void bindAddressState(Address entry, boolean updateUiOnly, boolean hasMultipleLists, boolean isPickupOrder) {
        // Pickup orders fill firstText and show firstLayout; other orders go through
        // showAddressText, which can itself fall back to the empty state.
        if (isPickupOrder) {
            bindSelectedAddress(entry);
        } else {
            this.showAddress(entry);
        }
        // With updateUiOnly the visibility of thirdButton is left as the text step set it.
        if (updateUiOnly) return;
        // With multiple lists thirdButton is hidden; otherwise showDefaultAddress makes it visible
        // again.
        if (hasMultipleLists) {
            binding.thirdButton.setVisibility(View.GONE);
        } else {
            showDefaultAddress();
        }
    }

    private void bindAddresses(List entry) {
        Iterable it = (Iterable) entry;
        final Collection<Unit> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

        // Each address overwrites thirdText in turn, so for a list of A then B the view ends
        // showing B; an empty list changes nothing, and a non-Address element throws
        // ClassCastException at the cast.
        for (Address address : (Iterable<Address>) it) {
            String addressString = CommonExtensionsKt.formatFullAddress(address);
            Unit item;
            if (addressString != null) {
                this.showAddressText(addressString);
                item = Unit.INSTANCE;
            } else {
                item = null;
            }
            list.add(item);
        }
    }

    private void showAddress(final Address address) {
        final String addressString = CommonExtensionsKt.formatFullAddress(address);
        if (addressString != null) {
            this.showAddressText(addressString);
        }
    }

    /**
     * The button and layouts are switched even when the address formats to null, leaving firstText
     * with its previous text.
     */
    private void bindSelectedAddress(final Address address) {
        String addressString = CommonExtensionsKt.formatFullAddress(address);
        if (addressString != null) {
            binding.firstText.setText(addressString);
        }
        binding.secondButton.setOnClickListener(this.getClickListener());
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.fourthText.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.GONE);
    }

    public final void showDefaultAddress() {
        ButtonGridBinding gridBinding = this.binding;
        gridBinding.thirdButton.setVisibility(View.VISIBLE);
    }

    @Override
    public CheckoutSections getSection() {
        return this.section;
    }


    private void showAddressText(String addressString) {
        // Both tests run, so an empty string or one of only spaces sends the view to the empty
        // state, passing the string as an entry that showEmptyState ignores.
        if (addressString.length() == 0 | StringsKt.isBlank(addressString)) {
            showEmptyState(addressString);
            return;
        }
        final ButtonGridBinding it = this.binding;
        it.firstLayout.setVisibility(View.GONE);
        it.secondLayout.setVisibility(View.GONE);
        it.thirdLayout.setVisibility(View.VISIBLE);
        it.thirdText.setText(addressString);
        final Button thirdButton = it.thirdButton;
        // The button is enabled explicitly here because the text state is the one where it acts on
        // the shown address.
        UiExtensionsKt.setViewEnabled(thirdButton, true);
        thirdButton.setOnClickListener(this.getClickListener());
        it.fourthText.setVisibility(View.GONE);
    }
}
