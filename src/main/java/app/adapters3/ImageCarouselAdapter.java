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

import coroutine.q_2;

import java.util.List;

import rb.l_2;

import sb.k_2;
import sb.t_2;

/**
 * Image thumbnail carousel. Each list item pairs a selection flag with a CarouselItem, and a tap
 * reports the bound position to the listener.
 */
public final class ImageCarouselAdapter extends RecyclerView.Adapter {
   private final int placeholderRes;
   private final l_2 listener;
   private final AsyncListDiffer differ;
   public static final ImageCarouselAdapter.Companion Companion = new ImageCarouselAdapter.Companion((k_2)null);
   /**
    * Rows match on d() alone, and contents also compare the c() flag. A selection change therefore
    * rebinds the existing row instead of replacing it.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameSelectionAndUrl((q_2)oldItem, (q_2)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameUrl((q_2)oldItem, (q_2)newItem);
      }

      public boolean isSameSelectionAndUrl(q_2 oldItem, q_2 newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return ((Boolean)oldItem.c()).booleanValue() == ((Boolean)newItem.c()).booleanValue() && t_2.a(oldItem.d(), newItem.d());
      }

      public boolean isSameUrl(q_2 oldItem, q_2 newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return t_2.a(oldItem.d(), newItem.d());
      }
   };

   public ImageCarouselAdapter(int placeholderRes, l_2 listener) {
      super();
      t_2.f(listener, "listener");
      this.placeholderRes = placeholderRes;
      this.listener = listener;
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   private static final void onItemClicked(ImageCarouselAdapter adapter, int position, View view) {
      adapter.listener.invoke(position);
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   @Override
   public ImageCarouselAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      t_2.f(parent, "parent");
      ImageViewBinding binding = ImageViewBinding.inflate(LayoutInflater.from(parent.getContext()));
      t_2.e(binding, "inflate(...)");
      return new ImageCarouselAdapter.ImageViewHolder(binding);
   }

   public void bindItem(ImageCarouselAdapter.ImageViewHolder holder, int position) {
      t_2.f(holder, "holder");
      q_2 item = (q_2)this.differ.getCurrentList().get(position);
      boolean isSelected = (Boolean)item.a();
      // The same value is sent as both height and width, for example 120 gives "&h=120&w=120". The
      // leading "&" only forms a valid query if the image URL already has one.
      String url = ((CarouselItem)item.b()).getImageUrl() + Companion.sizeQuery(this.placeholderRes);
      ImageViewBinding binding = holder.getBinding();
      binding.image.setClipToOutline(true);
      binding.image.setSelected(isSelected);
      ImageView imageView = binding.image;
      t_2.e(imageView, "imageView");
      Uri uri = Uri.parse(url);
      t_2.e(uri, "parse(...)");
      // The image loads with the same value as the URL size query, with the remaining arguments
      // left at their defaults.
      CommonExtensionsKt.loadResizedImageDefaults$default(imageView, uri, this.placeholderRes, this.placeholderRes, null, null, null, 56, null);
      binding.getRoot().setOnClickListener(view -> onItemClicked(this, position, view));
   }

   /**
    * The list is diffed off the main thread. AsyncListDiffer ignores a resubmitted list if it is
    * the same instance, so pass a new list to trigger an update.
    */
   public final void submitList(List value) {
      t_2.f(value, "value");
      this.differ.submitList(value);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((ImageCarouselAdapter.ImageViewHolder)holder, position);
   }

   public static final class Companion {
      private Companion() {
      }

      public final String sizeQuery(int placeholderRes) {
         // Builds the size query string, for example 96 gives "&h=96&w=96".
         return "&h=" + placeholderRes + "&w=" + placeholderRes;
      }

      public Companion(k_2 constructorMarker) {
         this();
      }
   }

   public static final class ImageViewHolder extends RecyclerView.ViewHolder {
      private final ImageViewBinding binding;

      public ImageViewHolder(ImageViewBinding binding) {
         super(binding.getRoot());
         t_2.f(binding, "binding");
         this.binding = binding;
      }

      public final ImageViewBinding getBinding() {
         return this.binding;
      }
   }
}
