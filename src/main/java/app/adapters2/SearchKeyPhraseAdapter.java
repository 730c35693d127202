/*
 * Shows search key phrases, recent or suggested, each as an icon and text row. Lists arrive
 * through submitList, and an AsyncListDiffer compares them with a shared callback. That callback
 * uses equals both for item identity and for content, so a changed element is handled as a removal
 * plus an insertion rather than an update in place. Binding sets the text, the accessibility
 * description and the icon for the search type. A row click sends its position, phrase, id and
 * type to OnSearchListener with refine set to true.
 */
package app.adapters2;

import app.databinding.ImageTextItemBinding;

import app.res.IconIds;
import app.res.StringResources;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.temporal.reflektion.RFKSearchType;
import com.vallario.coreandroid.models.RFKSearchKeyPhraseList;

import java.util.Arrays;
import java.util.List;

public final class SearchKeyPhraseAdapter extends RecyclerView.Adapter {
    private final OnSearchListener onSearchListener;
    /**
     * Holds the current list; getItemCount and bindItem both read from it.
     */
    private final androidx.recyclerview.widget.AsyncListDiffer differ;

    public static final SearchKeyPhraseAdapter.Companion Companion = new SearchKeyPhraseAdapter.Companion(null);
    /**
     * A single static callback shared by every adapter instance.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Every element must be an RFKSearchKeyPhraseList; any other element makes this cast
            // throw.
            return isSameItem((RFKSearchKeyPhraseList) oldItem, (RFKSearchKeyPhraseList) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((RFKSearchKeyPhraseList) oldItem, (RFKSearchKeyPhraseList) newItem);
        }

        public boolean isSameItem(RFKSearchKeyPhraseList oldItem, RFKSearchKeyPhraseList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is full equals (areEqual also handles null), so two phrase entries count as
            // the same item only if they are equal.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(RFKSearchKeyPhraseList oldItem, RFKSearchKeyPhraseList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // This is the same test as identity, so any pair judged the same item also has the
            // same contents.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };


    @Override
    public int getItemCount() { return this.differ.getCurrentList().size(); }

    public final OnSearchListener getOnSearchListener() {
        return onSearchListener;
    }

    public void bindItem(SearchKeyPhraseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = differ.getCurrentList().get( position );
        // A null element in the submitted list fails here at bind time.
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind((RFKSearchKeyPhraseList)item, position);
    }

    @Override
    public SearchKeyPhraseViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageTextItemBinding binding = ImageTextItemBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SearchKeyPhraseViewHolder(binding);
    }

    public final void submitList(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list replaces the shown one asynchronously, once the diff finishes.
        this.differ.submitList(value);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position )
    {
        bindItem((SearchKeyPhraseViewHolder) holder, position );
    }

    public SearchKeyPhraseAdapter(OnSearchListener onSearchListener) {
        super();
        Intrinsics.checkNotNullParameter(onSearchListener, "onSearchListener");

        this.onSearchListener = onSearchListener;
        // Passing this adapter lets the differ send change notifications straight to it.
        this.differ = new androidx.recyclerview.widget.AsyncListDiffer((androidx.recyclerview.widget.RecyclerView.Adapter) this, SearchKeyPhraseAdapter.diffCallback);
    }

    /**
     * An inner class, so bind reaches the enclosing adapter's listener through
     * SearchKeyPhraseAdapter.this.
     */
    public final class SearchKeyPhraseViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextItemBinding binding;

        public SearchKeyPhraseViewHolder(ImageTextItemBinding binding) {
            super((View)binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onItemClick(SearchKeyPhraseAdapter adapter, int position, String phrase, String keyPhraseId, RFKSearchType type, View view) {
            // refine is always passed as true.
            adapter.getOnSearchListener().onSearchKeyPhraseClick(position, phrase, keyPhraseId, type, true);
        }


        /**
         * The click reports the position passed at bind time. A row moved by a diff without being
         * rebound still reports its earlier position.
         */
        public final void bind(RFKSearchKeyPhraseList rfkSearchKeyPhrase, int position) {
            Intrinsics.checkNotNullParameter(rfkSearchKeyPhrase, "rfkSearchKeyPhrase");
            final SearchKeyPhraseAdapter adapter = SearchKeyPhraseAdapter.this;
            final String phrase = rfkSearchKeyPhrase.getKeyPhrase();
            final RFKSearchType type = rfkSearchKeyPhrase.getType();
            final String keyPhraseId = rfkSearchKeyPhrase.getKeyPhraseId();
            TextView titleView;
            // The branch checks getSearchType, while the value passed to the listener comes from
            // getType.
            if (rfkSearchKeyPhrase.getSearchType() == RFKSearchType.RECENT) {
                // Made visible explicitly because a recycled suggested row may have hidden it.
                this.binding.imageView.setVisibility(View.VISIBLE);
                this.binding.imageView.setImageResource(IconIds.recentSearchIcon);
                titleView = this.binding.titleView;
                titleView.setText((CharSequence)phrase);
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String descriptionFormat = titleView.getContext().getString(StringResources.recentSearchDescription);
                Intrinsics.checkNotNullExpressionValue(descriptionFormat, "getString(...)");
                Object[] descriptionArgs = new Object[]{phrase};
                String description = String.format(descriptionFormat, Arrays.copyOf(descriptionArgs, descriptionArgs.length));
                Intrinsics.checkNotNullExpressionValue(description, "format(...)");
                // The content description is the recent-search format string filled with the
                // phrase.
                titleView.setContentDescription((CharSequence)description);
            } else {
                titleView = this.binding.titleView;
                titleView.setText((CharSequence)phrase);
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String descriptionFormat = titleView.getContext().getString(StringResources.suggestedSearchDescription);
                Intrinsics.checkNotNullExpressionValue(descriptionFormat, "getString(...)");
                Object[] descriptionArgs = new Object[]{phrase};
                String description = String.format(descriptionFormat, Arrays.copyOf(descriptionArgs, descriptionArgs.length));
                Intrinsics.checkNotNullExpressionValue(description, "format(...)");
                titleView.setContentDescription((CharSequence)description);
                // Suggested rows show no icon at all, so their text takes the space.
                this.binding.imageView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so it captures the values of this binding.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(adapter, position, phrase, keyPhraseId, type, view));
        }
    }
    public interface OnSearchListener {
        void onSearchKeyPhraseClick(int currentPosition, String keyPhrase, String keyPhraseId, RFKSearchType type, boolean refine);
    }

    /**
     * Has no members; the public constructor that takes a marker delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
