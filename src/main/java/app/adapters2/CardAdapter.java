/*
 * Lists ContentCard items as checkable rows and reports row taps through CardClickListener. New
 * lists arrive through submitCards and are diffed by AsyncListDiffer, whose current list is what
 * both getItemCount and bindCard read. Each row shows the card's title, its created date, an
 * unread marker and a checkbox. It also slides its values container in or out depending on whether
 * the card is editable. The checked state is not stored here; a tap only tells the listener which
 * state it asks for.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.braze.content.ContentCard;
import app.databinding.FilterItemBinding;
import app.ui.UiExtensionsKt;


import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class CardAdapter extends Adapter {

    public static final Companion Companion = new Companion(null);

    // Receives every row tap, with the requested checked state and the card.
    private final CardClickListener listener;
    private final AsyncListDiffer<ContentCard> differ = new AsyncListDiffer<>(this, diffCallback);

    // Rows match by card id and are rebound only when the cards are not equal.
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameItem((ContentCard) oldItem, (ContentCard) newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameContent((ContentCard) oldItem, (ContentCard) newItem);
        }

        private boolean sameItem(ContentCard oldItem, ContentCard newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        private boolean sameContent(ContentCard oldItem, ContentCard newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on ContentCard's equals, so a field that equals ignores will not trigger a
            // rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

    };

    public CardAdapter(CardClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final CardClickListener getListener() {
        return this.listener;
    }

    public final void submitCards(List<ContentCard> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // No commit callback is passed; the rows update whenever the background diff finishes.
        this.differ.submitList(value);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CardViewHolder(binding);
    }

    public void bindCard(CardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Fetched from the differ's current list, which matches the count RecyclerView last saw.
        ContentCard item = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind(item);
    }

    public final class CardViewHolder extends ViewHolder {

        private final FilterItemBinding binding;

        public CardViewHolder(FilterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ContentCard card) {
            Intrinsics.checkNotNullParameter(card, "card");

            binding.countText.setText(card.getTitle());
            // The created time is formatted through formatEpochDate with the pattern MM/dd/yyyy.
            binding.filterLabel.setText(UiExtensionsKt.formatEpochDate(card.getCreated(), "MM/dd/yyyy"));

            View viewedIndicatorView = binding.divider;
            Intrinsics.checkNotNullExpressionValue(viewedIndicatorView, "viewedIndicatorView");
            // 4 is View.INVISIBLE and 0 is View.VISIBLE: a read card hides the marker but keeps
            // its space, so the row layout does not shift.
            viewedIndicatorView.setVisibility(card.isRead() ? 4 : 0);

            binding.filterCheckBox.setChecked(card.isChecked());
            // Passes the opposite of the card's current checked flag; the checkbox itself is set
            // only from the card during bind.
            binding.getRoot().setOnClickListener(view ->
                    CardAdapter.this.getListener().onCardCheckedChange(!card.isChecked(), card));
            // Posted so the animation runs after the current layout pass; slideOut needs
            // filterContainer's measured width, which is 0 before the row has been laid out.
            if (card.isEditable()) {
                binding.getRoot().post(() -> slideIn(binding));
            } else {
                binding.getRoot().post(() -> slideOut(binding));
            }
        }

        private static final void slideIn(FilterItemBinding rowBinding) {
            // Returns the values container to its resting position.
            rowBinding.valuesContainer.animate().translationX(0.0F);
        }

        // Shifts the row left by the width of the filter container
        private static final void slideOut(FilterItemBinding rowBinding) {
            // For example, a filter container 120 pixels wide moves the values container to x =
            // -120.
            rowBinding.valuesContainer.animate().translationX(-(float) rowBinding.filterContainer.getWidth());
        }

    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
