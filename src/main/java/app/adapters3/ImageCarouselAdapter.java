/*
 * Renders a list of (selected flag, CarouselItem) pairs as clickable images. Callers push lists
 * through submitList, the AsyncListDiffer diffs them against the previous list in the background
 * and dispatches the updates to this adapter, and both the item count and each bind read the
 * differ's current list. Each bound image gets its URL extended by the companion's size query and
 * is loaded through loadResizedImage. A tap reports the bound position to the listener given at
 * construction.
 */
package app.adapters3;

import app.databinding.ImageViewBinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ext.CommonExtensionsKt;

import com.vallario.coreandroid.models.CarouselItem;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCarouselAdapter extends RecyclerView.Adapter {
   /**
    * The same int goes into the size query appended to the URL and into both the third and fourth
    * arguments of loadResizedImage.
    */
   private final int placeholderRes;
   private final Function1 listener;
   /**
    * Holds the current list: submitList replaces it, and getItemCount and bindItem read it, so a
    * position always refers to the differ's latest committed list.
    */
   private final AsyncListDiffer differ;
   public static final ImageCarouselAdapter.Companion Companion = new ImageCarouselAdapter.Companion((DefaultConstructorMarker)null);
   /**
    * Entries are matched by the CarouselItem alone, so a change in only the selection flag is
    * reported as a content change of the same entry, which rebinds it in place rather than
    * removing and inserting it.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameSelectionAndUrl((Pair)oldItem, (Pair)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameUrl((Pair)oldItem, (Pair)newItem);
      }

      public boolean isSameSelectionAndUrl(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Both parts of the pair must match; unboxing component1 assumes the flag is never null.
         return ((Boolean)oldItem.component1()).booleanValue() == ((Boolean)newItem.component1()).booleanValue() && Intrinsics.areEqual(oldItem.component2(), newItem.component2());
      }

      public boolean isSameUrl(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.component2(), newItem.component2());
      }
   };

   public ImageCarouselAdapter(int placeholderRes, Function1 listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.placeholderRes = placeholderRes;
      this.listener = listener;
      // The differ gets this adapter as its update target, so it calls this adapter's notify
      // methods itself when a new list is committed.
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   /**
    * position is the value captured when the row was last bound.
    */
   private static final void onItemClicked(ImageCarouselAdapter adapter, int position, View view) {
      adapter.listener.invoke(position);
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   @Override
   public ImageCarouselAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ImageViewBinding binding = ImageViewBinding.inflate(LayoutInflater.from(parent.getContext()));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ImageCarouselAdapter.ImageViewHolder(binding);
   }

   public void bindItem(ImageCarouselAdapter.ImageViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Pair item = (Pair)this.differ.getCurrentList().get(position);
      boolean isSelected = (Boolean)item.getFirst();
      // The suffix is appended as-is. Example: placeholderRes 120 turns "…/img.jpg?id=5" into
      // "…/img.jpg?id=5&h=120&w=120".
      String url = ((CarouselItem)item.getSecond()).getImageUrl() + Companion.sizeQuery(this.placeholderRes);
      ImageViewBinding binding = holder.getBinding();
      // Clipping to the outline makes the view's background shape also clip the loaded image.
      binding.image.setClipToOutline(true);
      // The selected state comes from the first half of the pair and feeds any state-dependent
      // drawables on the image view.
      binding.image.setSelected(isSelected);
      ImageView imageView = binding.image;
      Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
      Uri uri = Uri.parse(url);
      Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
      CommonExtensionsKt.loadResizedImage(imageView, uri, this.placeholderRes, this.placeholderRes, null, null, null);
      // The click listener is replaced on every bind so it reports the position of the row as
      // bound now.
      binding.getRoot().setOnClickListener(view -> onItemClicked(this, position, view));
   }

   public final void submitList(List value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.differ.submitList(value);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((ImageCarouselAdapter.ImageViewHolder)holder, position);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Example: 120 gives "&h=120&w=120".
       */
      public final String sizeQuery(int placeholderRes) {
         return "&h=" + placeholderRes + "&w=" + placeholderRes;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class ImageViewHolder extends RecyclerView.ViewHolder {
      private final ImageViewBinding binding;

      public ImageViewHolder(ImageViewBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ImageViewBinding getBinding() {
         return this.binding;
      }
   }
}
