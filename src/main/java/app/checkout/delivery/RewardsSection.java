/*
 * Drives the rewards block of the checkout screen through its view binding, switching it among
 * three states: an entry form with email and phone inputs, a discount summary with an apply
 * button, and a list of loyalty rewards backed by a lazily created adapter. bind dispatches on the
 * runtime type of its entry: a Cart shows either the adapter's current rewards or the cart's
 * discount, a rewards object shows its list, and null falls back to the empty state. The submit
 * button, the apply button and reward selection changes all report to the base section's shared
 * click listener. Selection queries pass through to the adapter and return null until it exists.
 */
package app.checkout.delivery;

import app.databinding.RewardsSectionBinding;
import app.ui.UiExtensionsKt;
import app.ui.rewards.LoyaltyRewardsAdapter;

import validators.EmailValidator;
import validators.PhoneNumberValidator;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.vallario.app.customViews.CollapsibleViewHandler;
import com.vallario.app.customViews.ValidationEnabledEditText;
import com.vallario.coreandroid.models.Cart;
import com.vallario.coreandroid.models.CartDiscounts;
import com.vallario.coreandroid.models.CheckoutSections;
import com.vallario.coreandroid.models.loyalty.WCReward;
import com.vallario.coreandroid.models.loyalty.WCRewards;

import coroutine.q_2;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements the adapter's SelectionListener so the adapter created in showRewards can report
 * selection changes back through onSelectionChanged.
 */
public final class RewardsSection extends CheckoutSection implements LoyaltyRewardsAdapter.SelectionListener {

    private final CheckoutSections section;

    /**
     * Fixed at construction; in the entry-form state true shows expandedLayout alone, while false
     * shows collapsedLayout together with altLayout.
     */
    private final boolean isExpandable;

    private final RewardsSectionBinding binding;

    /**
     * Null until the first non-empty rewards list arrives, then kept and refilled; once it exists,
     * bindCart shows rewards instead of the cart discount and the selection methods start
     * answering.
     */
    private LoyaltyRewardsAdapter rewardsAdapter;

    // Default-arguments constructor: each set bit of mask replaces the matching optional parameter with null.
    public RewardsSection(final ScrollView scrollView,
                          final RewardsSectionBinding binding,
                          final boolean isExpandable,
                          final CheckoutSection previousSection,
                          final CheckoutSection nextSection,
                          final CheckoutSectionListener sectionListener,
                          final View.OnClickListener clickListener,
                          final TextWatcher textWatcher,
                          final Function1 toggleListener,
                          final int mask,
                          final DefaultConstructorMarker marker) {
        // Only bits 8 through 0x80 are tested, so scrollView, binding, isExpandable and
        // toggleListener always pass through unchanged.
        this(scrollView, binding, isExpandable,
                (mask & 8) != 0 ? null : previousSection,
                (mask & 0x10) != 0 ? null : nextSection,
                (mask & 0x20) != 0 ? null : sectionListener,
                (mask & 0x40) != 0 ? null : clickListener,
                (mask & 0x80) != 0 ? null : textWatcher,
                toggleListener);
    }

    public RewardsSection(final ScrollView scrollView,
                          final RewardsSectionBinding binding,
                          final boolean isExpandable,
                          final CheckoutSection previousSection,
                          final CheckoutSection nextSection,
                          final CheckoutSectionListener sectionListener,
                          final View.OnClickListener clickListener,
                          final TextWatcher textWatcher,
                          final Function1 toggleListener) {
        // The base section receives the binding's root view rather than the binding itself, so
        // every view lookup here goes through the binding field.
        super(scrollView, binding.getRoot(), previousSection, nextSection, sectionListener, clickListener, textWatcher);
        this.binding = binding;
        this.isExpandable = isExpandable;

        this.section = CheckoutSections.REWARDS;

        // The header starts expanded, and each click hands the header itself, not the clicked
        // view, to toggleListener, which therefore must be non-null by the time the header is
        // clicked.
        final CollapsibleViewHandler collapsibleView = binding.rewardsHeader;
        collapsibleView.setLayoutToCollapse(binding.collapseLayout);
        collapsibleView.expand();
        collapsibleView.setOnClickListener(view -> onToggleClick(toggleListener, collapsibleView, view));
        // Called last, once binding and isExpandable are assigned and the header is configured, so
        // the empty-state setup can read them.
        this.reload();
    }

    public void reload() {
        // Passes null with mask 1 to the base class's static default-argument helper, the same
        // call bind makes for a null entry.
        CheckoutSection.showEmptyStateDefault$default(this, null, 1, null);
    }

    /**
     * Updates the discount value view
     *
     * @param discountValue whole cents value of the discount, e.g. 1500 = $15.
     */
    private void updateDiscountView(final Integer discountValue) {
        // Null, zero and negative amounts all count as no discount and restore the entry form,
        // hiding both the rewards list and the discount row.
        if (discountValue == null || discountValue <= 0) {
            binding.rewardsHeader.expand();
            if (isExpandable) {
                binding.expandedLayout.setVisibility(View.VISIBLE);
                binding.collapsedLayout.setVisibility(View.GONE);
                binding.altLayout.setVisibility(View.GONE);
            } else {
                binding.expandedLayout.setVisibility(View.GONE);
                binding.collapsedLayout.setVisibility(View.VISIBLE);
                binding.altLayout.setVisibility(View.VISIBLE);
            }
            binding.rewardsList.setVisibility(View.GONE);
            binding.rewardsLayout.setVisibility(View.GONE);
        } else {
            // Collapses the header and empties the email input before showing only rewardsLayout.
            binding.rewardsHeader.collapse();
            binding.emailInput.clear();
            binding.expandedLayout.setVisibility(View.GONE);
            binding.collapsedLayout.setVisibility(View.GONE);
            binding.altLayout.setVisibility(View.GONE);
            binding.rewardsLayout.setVisibility(View.VISIBLE);

            // Divides as a double so cents survive: 1525 becomes 15.25 and displays as "($15.25)",
            // while integer division would have given 15.
            final String amountFormatted = NumberFormat.getCurrencyInstance(Locale.US).format((double) discountValue / 100);
            binding.discountText.setText("(" + amountFormatted + ")");
            final Button applyButton = binding.applyButton;
            UiExtensionsKt.setViewEnabled$default(applyButton, false, 1, null);
            applyButton.setOnClickListener(getClickListener());
        }
    }

    private void showRewards(final List<WCReward> rewards) {
        // An empty list is treated like no discount and shows the entry form instead of an empty
        // list.
        if (rewards.isEmpty()) {
            updateDiscountView(null);
        } else {
            binding.rewardsHeader.collapse();
            binding.expandedLayout.setVisibility(View.GONE);
            binding.rewardsLayout.setVisibility(View.GONE);
            binding.altLayout.setVisibility(View.GONE);
            binding.collapsedLayout.setVisibility(View.GONE);
            binding.rewardsList.setVisibility(View.VISIBLE);
            // The adapter is built once and then refilled, so the list view keeps the same adapter
            // and this section stays registered as its listener.
            if (rewardsAdapter != null) {
                rewardsAdapter.setRewards(rewards);
            } else {
                rewardsAdapter = new LoyaltyRewardsAdapter(rewards, this);
                binding.rewardsList.setAdapter(rewardsAdapter);
            }
        }
    }

    public final void clearSelection() {
        if (rewardsAdapter != null) {
            rewardsAdapter.clearSelection();
        }
    }

    /**
     * Returns null rather than Unit when no adapter exists, letting callers see that nothing was
     * refreshed.
     */
    public final Unit selectReward(final WCReward reward) {
        if (rewardsAdapter != null) {
            rewardsAdapter.refreshReward(reward);
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Returns the adapter's selectReward result, or null while no rewards have been shown.
     */
    public final Boolean isRewardSelected(final WCReward reward) {
        if (rewardsAdapter != null) {
            return rewardsAdapter.selectReward(reward);
        }
        return null;
    }

    @Override
    public void onSelectionChanged(final q_2 rewards) {
        // The selection is stored as the list view's tag, and the list view is then passed as the
        // clicked view so the shared listener can read it back from the tag.
        binding.rewardsList.setTag(rewards);
        final View.OnClickListener listener = getClickListener();
        if (listener != null) {
            listener.onClick(binding.rewardsList);
        }
    }

    /**
     * Null either because no rewards were shown yet or because the adapter reports no selection.
     */
    public final WCReward getSelectedReward() {
        if (rewardsAdapter != null) {
            return rewardsAdapter.getSelectedReward();
        }
        return null;
    }

    @Override
    public void showEmptyState(Object entry) {
        // Re-expands the header and hides the rewards list and discount row before choosing the
        // form layout by isExpandable.
        binding.rewardsHeader.expand();
        binding.rewardsList.setVisibility(View.GONE);
        binding.rewardsLayout.setVisibility(View.GONE);
        if (isExpandable) {
            binding.expandedLayout.setVisibility(View.VISIBLE);
            binding.altLayout.setVisibility(View.GONE);
            binding.collapsedLayout.setVisibility(View.GONE);
        } else {
            binding.expandedLayout.setVisibility(View.GONE);
            binding.altLayout.setVisibility(View.VISIBLE);
            binding.collapsedLayout.setVisibility(View.VISIBLE);
        }

        final ValidationEnabledEditText emailInput = binding.emailInput;
        // New validator instances are attached on every call; the same text watcher is shared by
        // both inputs when one was supplied.
        emailInput.setValidator(new EmailValidator());
        if (getTextWatcher() != null) {
            emailInput.setTextWatcher(getTextWatcher());
        }
        final ValidationEnabledEditText phoneInput = binding.phoneInput;
        phoneInput.setValidator(new PhoneNumberValidator());
        if (getTextWatcher() != null) {
            phoneInput.setTextWatcher(getTextWatcher());
        }
        final View submitButton = binding.submitButton;
        // The submit button is wired to the shared listener but left disabled here.
        submitButton.setOnClickListener(getClickListener());
        submitButton.setEnabled(false);

    }

    @Override
    public void bind(Object entry, boolean updateUiOnly, boolean hasMultipleLists, boolean isPickupOrder, boolean isGooglePayEnabled) {
        // Any non-null entry other than a Cart, a rewards object or a Boolean leaves the views as
        // they are.
        if (entry != null) {
            if (entry instanceof Cart) {
                bindCart((Cart) entry);
            } else if (entry instanceof WCRewards) {
                showRewards(((WCRewards) entry).a());
            } else if (entry instanceof Boolean) {
                onBooleanChanged((Boolean) entry);
            }
        } else {
            CheckoutSection.showEmptyStateDefault$default(this, null, 1, null);
        }
    }

    private void bindCart(Cart entry) {
        // If rewards were shown before, a later cart refresh re-shows the adapter's rewards; when
        // that list is empty this lands in the entry form, not the discount view.
        if (rewardsAdapter != null) {
            showRewards(rewardsAdapter.getRewards());
        } else {
            // A cart without discounts passes null, which updateDiscountView treats as no
            // discount.
            CartDiscounts discounts = entry.d();
            Integer discount = null;
            if (discounts != null) {
                discount = discounts.e();
            }
            updateDiscountView(discount);
        }
    }

    private static void onToggleClick(Function1 toggleListener, CollapsibleViewHandler collapsibleView, View it) {
        toggleListener.invoke(collapsibleView);
    }

    private void onBooleanChanged(boolean b) {
    }

    /**
     * Always reports REWARDS, the value fixed in the constructor.
     */
    @Override
    public CheckoutSections getSection() {
        return this.section;
    }
}
