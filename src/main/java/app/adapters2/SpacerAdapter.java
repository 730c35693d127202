/*
 * Gives a RecyclerView exactly one decorative item: a LinearLayout that fills the width, has
 * content height, takes equal top and bottom margins from a dimension resource and has a
 * background drawable. The view carries no data, so binding does nothing.
 */
package app.adapters2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenIds;
import app.res.IconIds;
import kotlin.jvm.internal.Intrinsics;

public final class SpacerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public int getItemCount() {
        // Constant: the adapter never shows more or fewer than one spacer.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LinearLayout spacer = new LinearLayout(parent.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        int margin = parent.getContext().getResources().getDimensionPixelSize(DimenIds.spacerMargin);
        params.setMargins(0, margin, 0, margin);
        spacer.setLayoutParams(params);
        spacer.setBackgroundResource(IconIds.spacerBackground);
        return new SpacerViewHolder(spacer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind, because the spacer looks the same at every position.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
