/*
 * Shows a list of ServiceBrand logos in a RecyclerView and reports taps to a callback supplied by
 * the caller. Callers push a new list through submitBrands, where AsyncListDiffer compares it with
 * the current one in the background and dispatches row updates; every bind reads from that
 * differ's current list. Each row shows the logo, tinted and marked by the brand's selected flag,
 * and on click passes the row position and the opposite of that flag to the listener. Selection is
 * never changed here, so the caller must submit an updated list before a tap shows on screen.
 */
package app.adapters2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;
import app.res.ColorStringIds;
import app.util.ext.CommonExtensionsKt;
import com.vallario.core.model.preference.ServiceBrand;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class BrandAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    // Called with the row position and the selected state the tap asks for; its Unit result is
    // ignored.
    private final Function2<? super Integer, ? super Boolean, Unit> listener;
    // Holds the displayed list; getItemCount and bind both read getCurrentList, so they stay in
    // step after each diff commits.
    private final AsyncListDiffer<ServiceBrand> differ = new AsyncListDiffer<>(this, diffCallback);

    // Shared by every instance; rows are matched by brand name and redrawn only when the two
    // brands are not equal.
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameItem((ServiceBrand) oldItem, (ServiceBrand) newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameContent((ServiceBrand) oldItem, (ServiceBrand) newItem);
        }

        private boolean sameItem(ServiceBrand oldItem, ServiceBrand newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two brands with the same name count as the same row even if other fields differ;
            // those differences are then left to areContentsTheSame.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }

        private boolean sameContent(ServiceBrand oldItem, ServiceBrand newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The identity check is a shortcut; otherwise the brands' own equals decides whether
            // the row is rebound.
            return oldItem == newItem || Intrinsics.areEqual(oldItem, newItem);
        }

    };

    public BrandAdapter(Function2<? super Integer, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final Function2<? super Integer, ? super Boolean, Unit> getListener() {
        return this.listener;
    }

    public final void submitBrands(List<ServiceBrand> brands, Runnable commitCallback) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        Intrinsics.checkNotNullParameter(commitCallback, "commitCallback");
        // The diff runs in the background; commitCallback runs once the new list has become the
        // current one, which is when positions reflect it.
        this.differ.submitList(brands, commitCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBrand((BrandViewHolder) holder, position);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView attaches the row itself.
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BrandViewHolder(binding);
    }

    public void bindBrand(BrandViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {

        private final ImageItemBinding binding;

        public BrandViewHolder(ImageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int position) {
            // Reads the brand from the differ's current list by position, so position must lie
            // inside that list.
            final ServiceBrand item = BrandAdapter.this.differ.getCurrentList().get(position);
            ImageItemBinding brandBinding = this.binding;
            ImageView logoImageView = brandBinding.image;
            Intrinsics.checkNotNullExpressionValue(logoImageView, "logoImageView");
            CommonExtensionsKt.loadImageIfPresent(logoImageView, Uri.parse(item.getLogoUrl()), null, null, null);
            brandBinding.getRoot().setSelected(item.isSelected());
            // Picks the tint from the selected flag: selected brands get selectedBrandColor and
            // others get unselectedBrandColor, resolved against the row's context.
            brandBinding.image.setColorFilter(ContextCompat.getColor(brandBinding.getRoot().getContext(), item.isSelected() ? ColorStringIds.selectedBrandColor : ColorStringIds.unselectedBrandColor));
            brandBinding.image.setSelected(item.isSelected());
            // The brand name serves as the logo's content description.
            brandBinding.image.setContentDescription(item.getName());
            // Sends the position captured at bind time and the inverse of the flag; for example,
            // tapping a selected brand at position 3 calls listener(3, false).
            brandBinding.getRoot().setOnClickListener(view ->
                    BrandAdapter.this.getListener().invoke(position, !item.isSelected()));
        }

    }

    // Holds no state; it exists only as the public Companion instance.
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
