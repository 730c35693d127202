/*
 * Displays the active shop-list filters as one tag row in a RecyclerView whose list holds at most
 * one FilterTagState. submitState wraps a copy of the state in a one-element list and hands it to
 * an AsyncListDiffer. RecyclerView then creates a FilterViewHolder, whose bind draws the expand
 * label and one tag per filter into a FlexboxLayout. The holder never changes the state itself:
 * tag clicks, label clicks and layout passes only report to the FilterListener. Apart from the
 * visibility set after layout, the row changes only when a new state is submitted.
 */
package app.ui2;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.FrameTextBinding;
import app.databinding.TagRowBinding;
import app.product.ShopListViewModel;
import app.res.StringResources;

import com.google.android.flexbox.FlexboxLayout;
import com.vallario.coreandroid.models.Filter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders a single row of active shop-list filters.
 *
 * <p>The row can be expanded or collapsed to a fixed height, and removing a tag is
 * reported back to the listener.
 */
public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Diff rules for the filter list state.
     */
    public static final class FilterDiffCallback extends DiffUtil.ItemCallback<ShopListViewModel.Companion.FilterTagState> {

        /**
         * Identity is plain equality, so a state that differs in any compared field is treated as
         * a removal plus an insertion rather than an in-place change.
         */
        @Override
        /**
         * Two filter states are the same item when they are equal.
         */
        public boolean areItemsTheSame(ShopListViewModel.Companion.FilterTagState oldItem, ShopListViewModel.Companion.FilterTagState newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * DiffUtil asks this only for pairs that areItemsTheSame accepted, and those are already
         * equal, so whenever it is called it returns true.
         */
        @Override
        /**
         * Two filter states have the same contents when they are equal.
         */
        public boolean areContentsTheSame(ShopListViewModel.Companion.FilterTagState oldItem, ShopListViewModel.Companion.FilterTagState newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Binds a {@link TagRowBinding} and tag bindings for a single wrapped filter row.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Pixel height applied to the tag layout while the row overflows and is collapsed; a
         * laid-out row taller than this can be hidden.
         */
        private final TagRowBinding binding;
        private final int collapsedHeight;
        private final FilterListener listener;

        public FilterViewHolder(TagRowBinding binding, int collapsedHeight, FilterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.collapsedHeight = collapsedHeight;
            this.listener = listener;
        }

        /**
         * Asks the listener to toggle expansion when the row overflows.
         */
        private static final void onExpandClick(boolean overflowing, FilterViewHolder this$0, boolean expanded, View view) {
            // The expanded flag was captured when bind set the label listener. Mask 1 nulls the
            // first argument, so a collapsed row sends onStateChange(null, true) and an expanded
            // one sends onStateChange(null, false). Nothing is sent when the bound state was not
            // overflowing.
            if (overflowing) {
                FilterListener.FilterListenerDefaults.onStateChangeDefaults(this$0.listener, null, !expanded, 1, null);
            }
        }

        /**
         * Removes this tag from the current active filter selection.
         */
        private static final void onFilterClick(List filters, FilterViewHolder this$0, Filter filter, View view) {
            // Works on a new mutable copy, so the bound list is untouched. removeIf drops every
            // entry matching the clicked filter, duplicates included. Only the listener learns of
            // the result, so the tag stays on screen until a new state is bound.
            List updatedFilters = CollectionsKt.toMutableList((Collection) filters);
            updatedFilters.removeIf(f -> isSameFilter(filter, (Filter) f));
            this$0.listener.onFiltersChanged(updatedFilters);
        }

        /**
         * Matches filters by both collection identifier and individual tag identifier.
         */
        private static final boolean isSameFilter(Filter filter, Filter it) {
            // Only the candidate from the list is null-checked. Identifiers are compared with
            // null-tolerant equality, so two null identifiers count as a match.
            Intrinsics.checkNotNullParameter(it, "it");
            return Intrinsics.areEqual(it.getFiltersIdentifier(), filter.getFiltersIdentifier())
                    && Intrinsics.areEqual(it.getIdentifier(), filter.getIdentifier());
        }

        /**
         * Hides the row while it overflows in collapsed form and reports overflow changes after FlexboxLayout lays out.
         */
        private static final void updateFlexLayout(FlexboxLayout tagLayout, FilterViewHolder this$0, boolean expanded, TagRowBinding binding, boolean overflowing, View it, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Runs after each FlexboxLayout layout pass with the flags captured at bind;
            // visibility 8 is GONE and 0 is VISIBLE. Example: with collapsedHeight 200 and the row
            // not expanded, a four-line layout measuring 300 pixels is hidden, while three lines
            // or an expanded row stay visible.
            if (tagLayout.getFlexLines().size() > 3 && bottom - top > this$0.collapsedHeight && !expanded) {
                binding.getRoot().setVisibility(8);
            } else {
                binding.getRoot().setVisibility(0);
            }
            // Reports only when the line count disagrees with the bound overflowing flag, so a
            // layout that already matches the state raises no callback. Mask 2 nulls the second
            // argument, giving onStateChange(TRUE, null) when a fourth line appears. Dropping back
            // to three or fewer lines sends FALSE for both.
            if (tagLayout.getFlexLines().size() > 3 && !overflowing) {
                FilterListener.FilterListenerDefaults.onStateChangeDefaults(this$0.listener, Boolean.TRUE, null, 2, null);
            } else if (tagLayout.getFlexLines().size() <= 3 && overflowing) {
                this$0.listener.onStateChange(Boolean.FALSE, Boolean.FALSE);
            }
        }

        /**
         * Renders the filter tags and the optional expand/collapse affordance for the active row.
         */
        public final void bind(ShopListViewModel.Companion.FilterTagState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            List<Filter> filters = state.getFilters();
            boolean overflowing = state.isOverflowing();
            boolean expanded = state.isExpanded();
            TagRowBinding tagRowBinding = this.binding;
            // An empty list shrinks the row to 0 by 0 and hides it, so it takes no space;
            // otherwise -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            if (filters.isEmpty()) {
                tagRowBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                tagRowBinding.getRoot().setVisibility(8);
            } else {
                tagRowBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                tagRowBinding.getRoot().setVisibility(0);
            }
            TextView labelView = tagRowBinding.labelView;
            // Builds the label as the show-more or show-less text followed by a plus or minus
            // suffix.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            UnderlineSpan underlineSpan = new UnderlineSpan();
            int startIndex = builder.length();
            builder.append(tagRowBinding.getRoot().getContext().getText(expanded ? StringResources.showLess : StringResources.showMore));
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the underline covers only the text appended
            // so far, and the suffix appended next stays plain.
            builder.setSpan(underlineSpan, startIndex, builder.length(), 17);
            labelView.setText(builder.append(expanded ? " -" : " +"));
            // The click listener captures this bind's flags, and the label is shown only for an
            // overflowing state.
            tagRowBinding.labelView.setOnClickListener(view -> onExpandClick(overflowing, this, expanded, view));
            tagRowBinding.labelView.setVisibility(overflowing ? 0 : 8);
            FlexboxLayout flexboxLayout = this.binding.tagLayout;
            // Holders are reused, so earlier tags are removed before one tag view per filter is
            // inflated and attached to the layout.
            flexboxLayout.removeAllViews();
            List<Filter> list = filters;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Filter filter = (Filter) next;
                FrameTextBinding frameTextBinding = FrameTextBinding.inflate(LayoutInflater.from(flexboxLayout.getContext()), (ViewGroup) flexboxLayout, true);
                Intrinsics.checkNotNullExpressionValue(frameTextBinding, "inflate(...)");
                frameTextBinding.textView.setText(filter.getText());

                // Each tag click passes the full bound list and that tag's filter, so removal
                // works from this bind's snapshot.
                frameTextBinding.getRoot().setOnClickListener(view -> onFilterClick(list, this, filter, view));
            }
            // The three branches cover every flag combination. The height is wrap content when the
            // row is expanded or not overflowing, and the fixed collapsedHeight only when it
            // overflows and is collapsed.
            if (expanded && overflowing) {
                flexboxLayout.getLayoutParams().height = -2;
            } else if (!expanded && overflowing) {
                flexboxLayout.getLayoutParams().height = this.collapsedHeight;
            } else if (!overflowing) {
                flexboxLayout.getLayoutParams().height = -2;
            }
            // The layout listener captures this bind's flags, so its checks compare fresh line
            // counts against the state that was current when the listener was added.
            flexboxLayout.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateFlexLayout(flexboxLayout, this, expanded, this.binding, overflowing, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
    }

    /**
     * Empty holder with no members; the DefaultConstructorMarker overload only delegates to the
     * private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Stateless, so one instance is shared by every adapter.
     */
    private static final FilterDiffCallback diffCallback = new FilterDiffCallback();
    private final int collapsedHeight;
    private final FilterListener listener;

    public static final Companion Companion;

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }
    /**
     * Holds the committed list, which is empty until the first submitState and then has exactly
     * one state.
     */
    private final AsyncListDiffer differ;

    /**
     * Invokes an optional callback once the submitted list has been committed.
     */
    private static final void invokeCallback(Function0 callback) {
        // A null callback is allowed and simply skipped.
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * collapsedHeight and the listener are passed unchanged to every holder created.
     */
    public FilterAdapter(int collapsedHeight, FilterListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.collapsedHeight = collapsedHeight;
        this.listener = listener;
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    /**
     * Binds the current filter-state snapshot into the tag row.
     */
    public void bindItem(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView supplies the position, which falls within the one-element current list.
        ShopListViewModel.Companion.FilterTagState filterTagState = (ShopListViewModel.Companion.FilterTagState) this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(filterTagState, "get(...)");
        holder.bind(filterTagState);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        TagRowBinding binding = TagRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new FilterViewHolder(binding, this.collapsedHeight, this.listener);
    }

    /**
     * Submits a copy of the filter state as the only item and runs the callback once it is committed.
     */
    public void submitState(ShopListViewModel.Companion.FilterTagState state, Function0 callback) {
        Intrinsics.checkNotNullParameter(state, "state");
        // listOf builds a new list on every call, so the differ always runs a diff. The state is
        // copied field by field, and because identity is equality, a copy equal to the previous
        // state causes no rebind. The callback runs once the differ commits the list.
        this.differ.submitList(CollectionsKt.listOf(state.copy(state.getFilters(), state.isOverflowing(), state.isExpanded())), () -> invokeCallback(callback));
    }

    @Override
    /**
     * Typed override for RecyclerView framework callbacks.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FilterViewHolder instances.
        bindItem((FilterViewHolder) holder, position);
    }
}
