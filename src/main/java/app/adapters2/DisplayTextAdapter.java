/*
 * Binds a fixed list of strings, one per row, into a layout holding a single TextView. The list is
 * kept as given and never diffed, so a caller that changes it must notify the adapter itself.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.LayoutResources;
import app.res.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DisplayTextAdapter extends RecyclerView.Adapter {

    private final List<String> displayTexts;

    public DisplayTextAdapter(List<String> displayTexts) {
        Intrinsics.checkNotNullParameter(displayTexts, "displayTexts");
        this.displayTexts = displayTexts;
    }

    @Override
    public int getItemCount() {
        return this.displayTexts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindText((TextViewHolder) holder, position);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.displayTextItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Passing null together with mask 2 makes the holder look up ResourceIds.displayText in
        // the inflated view, so the layout must contain that id.
        return new TextViewHolder(view, null, 2, null);
    }

    public void bindText(TextViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes displayTexts directly, so the list must still hold that many entries
        // when the row is bound.
        holder.getDisplayText().setText(this.displayTexts.get(position));
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView displayText;

        // Default-argument constructor: bit 2 of the mask looks the text view up in the given view
        public TextViewHolder(View view, TextView displayText, int mask, DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? (TextView) view.findViewById(ResourceIds.displayText) : displayText);
        }

        public TextViewHolder(View view, TextView displayText) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // A layout lacking the displayText view arrives here with null and fails at this check
            // with a NullPointerException.
            Intrinsics.checkNotNullParameter(displayText, "displayText");

            this.view = view;
            this.displayText = displayText;
        }

        public final TextView getDisplayText() {
            return this.displayText;
        }
    }

}
