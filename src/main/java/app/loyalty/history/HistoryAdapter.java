/*
 * Shows loyalty history entries as table rows in a RecyclerView. Lists go in through submitList
 * and are diffed off the main thread by an AsyncListDiffer. The differ's current list is then read
 * back both for the item count and for binding. Each HistoryViewHolder fills five cells with text
 * and accessibility descriptions. It turns an "order #" mention in the activity text into a
 * clickable span, and a tap passes the cleaned order number to the onPurchaseClick function given
 * at construction.
 */
package app.loyalty.history;

import app.databinding.TableInfoBinding;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.loyalty.History;
import com.vallario.core.model.loyalty.HistorySourceType;

import app.res.ColorStringIds;
import app.res.StringResources;

import app.util.ext.CommonExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Both checks use plain equality, so an entry whose fields change is diffed as one item
     * removed and another inserted rather than as an updated item.
     */
    private static final DiffUtil.ItemCallback<History> diffCallback = new DiffUtil.ItemCallback<History>() {
        @Override
        public boolean areItemsTheSame(History oldItem, History newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(History oldItem, History newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };
    /**
     * Called from a row's order link; the view holder reaches it through the static
     * getOnPurchaseClick accessor.
     */
    private final Function1 onPurchaseClick;
    /**
     * Holds the current list, so the count and the bound items always match the last diff the
     * differ dispatched.
     */
    private final AsyncListDiffer differ;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final TableInfoBinding binding;

        public HistoryViewHolder(TableInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * FINL and JDSP share the store label, MACY gets the partner label, and REDEMPTION and
         * POINTS get their own; any other value throws, and a null type fails at the switch
         * itself.
         */
        private final String getSourceLabel(HistorySourceType type, Resources resources) {
            String string;
            switch (type) {
                case FINL:
                    string = resources.getString(StringResources.rewards_history_store);
                    break;
                case JDSP:
                    string = resources.getString(StringResources.rewards_history_store);
                    break;
                case MACY:
                    string = resources.getString(StringResources.rewards_history_partner);
                    break;
                case REDEMPTION:
                    string = resources.getString(StringResources.rewards_history_redeem);
                    break;
                case POINTS:
                    string = resources.getString(StringResources.rewards_history_points);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return string;
        }

        // Hands the order number without its leading '#' to the purchase click callback
        private static final Unit onOrderNumberClick(HistoryAdapter historyAdapter, String str) {
            Function1 onPurchaseClick = HistoryAdapter.getOnPurchaseClick(historyAdapter);
            // The caller passes text starting at the first '#', so dropping one character removes
            // it; for example "# 12345" becomes " 12345" and trims to "12345".
            String substring = str.substring(1);
            onPurchaseClick.invoke(StringsKt.trim((CharSequence) substring).toString());
            return Unit.INSTANCE;
        }

        private final void setLinkedText(TextView textView, final String str) {
            final HistoryAdapter historyAdapter = HistoryAdapter.this;
            // Every activity text gets a description of the section prefix plus the full text, set
            // before the branch so linked and plain rows both have one.
            textView.setContentDescription(textView.getResources().getString(StringResources.rewards_section_content_description) + str);
            // Callers pass lowercased text, so this matches "Order #" in the original as well.
            if (new Regex("order #").containsMatchIn(str)) {
                // Because "order #" matched, a '#' exists and indexOf cannot return -1; the first
                // '#' is used. For "placed order #A7" lowercased, the spanned text is "#a7" and a
                // tap passes "a7".
                String substring = str.substring(StringsKt.indexOf((CharSequence) str, "#", 0, false));
                CharSequence setClickableSpan = CommonExtensionsKt.setClickableSpan(new SpannableString(substring), substring,
                        () -> onOrderNumberClick(historyAdapter, substring),
                        ContextCompat.getColor(textView.getContext(), ColorStringIds.linkColor));
                textView.setText(setClickableSpan);
                // LinkMovementMethod routes touches to the clickable span; without it the span is
                // drawn but taps do nothing.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(0);
                return;
            }
            textView.setText(str);
        }

        /**
         * Each content description is its string resource prefix joined to the value shown in that
         * cell.
         */
        public final void bind(History history) {
            TableInfoBinding tableInfoBinding = this.binding;
            View view = this.itemView;
            Resources resources = view.getContext().getResources();
            tableInfoBinding.cell3.setText(history.getDate());
            tableInfoBinding.cell3.setContentDescription(resources.getString(StringResources.rewards_history_date_content_description) + history.getDate());
            tableInfoBinding.cell4.setText(history.getAmount());
            tableInfoBinding.cell4.setContentDescription(resources.getString(StringResources.rewards_history_amount_content_description) + history.getAmount());
            String activity = history.getActivity();
            if (activity != null) {
                // Locale.ROOT keeps the lowercasing, and so the "order #" match, independent of
                // the device locale. When the activity is null, cell1 keeps whatever text it
                // already had.
                String lowerCase = activity.toLowerCase(Locale.ROOT);
                if (lowerCase != null) {
                    // Only entries whose source is not FINL are checked for an order link; FINL
                    // entries show the lowercased text as is.
                    if (history.getSourceType() != HistorySourceType.FINL) {
                        TextView textViewActivity = tableInfoBinding.cell1;
                        setLinkedText(textViewActivity, lowerCase);
                    } else {
                        tableInfoBinding.cell1.setText(lowerCase);
                    }
                }
            }
            tableInfoBinding.cell2.setText(history.getPoints());
            tableInfoBinding.cell2.setContentDescription(resources.getString(StringResources.rewards_history_points_content_description) + history.getPoints());
            TextView textView = tableInfoBinding.cell5;
            HistorySourceType sourceType = history.getSourceType();
            textView.setText(getSourceLabel(sourceType, resources));
            // Reads the label back from the view, so it must run after the label is set.
            tableInfoBinding.cell5.setContentDescription(resources.getString(StringResources.rewards_history_source_content_description) + textView.getText());
        }
    }

    public HistoryAdapter(Function1 onPurchaseClick) {
        this.onPurchaseClick = onPurchaseClick;
        // The differ dispatches its updates to this adapter, so it is built from the adapter
        // itself and the shared equality callback.
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    public static final Function1 getOnPurchaseClick(HistoryAdapter historyAdapter) {
        return historyAdapter.onPurchaseClick;
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Indexes the same list that getItemCount sizes, so a position RecyclerView asks for is
        // within it.
        Object obj = this.differ.getCurrentList().get(position);
        holder.bind((History) obj);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        TableInfoBinding inflate = TableInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryViewHolder(inflate);
    }

    public final void submitList(List<History> list) {
        // Diffing is asynchronous, so rows change when the differ dispatches its result, not when
        // this returns; passing null clears the list.
        this.differ.submitList(list);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
