package app.checkout.delivery;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import com.vallario.coreandroid.models.CheckoutSections;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One section of the checkout form (shipping address, delivery method, rewards): its view inside the
 * form's scroll view, the sections before and after it, and the listeners the form hands it. The
 * form binds each section's data; a section that is complete tells its listener, which moves on to
 * the next one.
 */
public abstract class CheckoutSection {

    /** Told when a section is complete or cleared. */
    public interface CheckoutSectionListener {
        void onSectionCompleted(CheckoutSection section);

        void onSectionCleared(CheckoutSection section);
    }

    private final ScrollView scrollView;

    private final View view;

    private final CheckoutSection previousSection;

    private final CheckoutSection nextSection;

    private final CheckoutSectionListener sectionListener;

    private final View.OnClickListener clickListener;

    private final TextWatcher textWatcher;

    // Default-arguments constructor: each set bit of mask replaces the matching optional parameter
    // with null (4 previousSection, 8 nextSection, 0x10 sectionListener, 0x20 clickListener, 0x40
    // textWatcher).
    public CheckoutSection(final ScrollView scrollView,
                           final View view,
                           final CheckoutSection previousSection,
                           final CheckoutSection nextSection,
                           final CheckoutSectionListener sectionListener,
                           final View.OnClickListener clickListener,
                           final TextWatcher textWatcher,
                           final int mask,
                           final DefaultConstructorMarker marker) {
        this(scrollView, view,
                (mask & 4) != 0 ? null : previousSection,
                (mask & 8) != 0 ? null : nextSection,
                (mask & 0x10) != 0 ? null : sectionListener,
                (mask & 0x20) != 0 ? null : clickListener,
                (mask & 0x40) != 0 ? null : textWatcher);
    }

    public CheckoutSection(final ScrollView scrollView,
                           final View view,
                           final CheckoutSection previousSection,
                           final CheckoutSection nextSection,
                           final CheckoutSectionListener sectionListener,
                           final View.OnClickListener clickListener) {
        this(scrollView, view, previousSection, nextSection, sectionListener, clickListener, null);
    }

    public CheckoutSection(final ScrollView scrollView,
                           final View view,
                           final CheckoutSection previousSection,
                           final CheckoutSection nextSection,
                           final CheckoutSectionListener sectionListener,
                           final View.OnClickListener clickListener,
                           final TextWatcher textWatcher) {
        this.scrollView = scrollView;
        this.view = view;
        this.previousSection = previousSection;
        this.nextSection = nextSection;
        this.sectionListener = sectionListener;
        this.clickListener = clickListener;
        this.textWatcher = textWatcher;
    }

    public abstract CheckoutSections getSection();

    /** Shows the section with nothing entered yet. */
    public void showEmptyState(Object entry) {
    }

    /** showEmptyState with its entry left out (mask bit 1): null. */
    public static void showEmptyStateDefault$default(final CheckoutSection section, final Object entry, final int mask, final Object marker) {
        section.showEmptyState((mask & 1) != 0 ? null : entry);
    }

    /** Shows entry, the section's data; null shows the empty state. */
    public void bind(Object entry, boolean updateUiOnly, boolean hasMultipleLists, boolean isPickupOrder, boolean isGooglePayEnabled) {
        if (entry == null) {
            showEmptyState(null);
        }
    }

    /** Shows data while editing or restoring the form; by default as bind does. */
    public void bindData(Object data, boolean isEditing, boolean isRestoring, boolean forceUpdate, boolean showLoader) {
        bind(data, isEditing, false, false, false);
    }

    /** Forgets what the section holds. */
    public void clearData(Object data) {
    }

    /** Empties the section and tells the listener. */
    public void clearSection() {
        clearData(null);
        showEmptyState(null);
        if (sectionListener != null) {
            sectionListener.onSectionCleared(this);
        }
    }

    /** Tells the listener that the section is complete. */
    public void notifyCompleted() {
        if (sectionListener != null) {
            sectionListener.onSectionCompleted(this);
        }
    }

    /** Scrolls the form to this section. */
    public final void scrollTo() {
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
    }

    public final ScrollView getScrollView() {
        return scrollView;
    }

    public final View getView() {
        return view;
    }

    public final CheckoutSection getPreviousSection() {
        return previousSection;
    }

    public final CheckoutSection getNextSection() {
        return nextSection;
    }

    public final CheckoutSectionListener getSectionListener() {
        return sectionListener;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final TextWatcher getTextWatcher() {
        return textWatcher;
    }
}
