package app.adapters3;

import app.databinding.ProgressOverlayBinding;
import app.databinding.VideoPlayerBinding;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.h_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ext.CommonExtensionsKt;

import com.vallario.coreandroid.models.CarouselItem;
import com.vallario.coreandroid.models.CarouselItemVideo;

import coroutine.G_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import rb.q_2;

import sb.k_2;
import sb.t_2;

/**
 * Mixed carousel with images as view type 1 and videos as view type 2. Video holders observe the
 * lifecycle passed in.
 */
public final class MediaCarouselAdapter extends RecyclerView.Adapter {
   private final AsyncListDiffer differ;
   private q_2 imageClickListener;
   private final androidx.lifecycle.q_2 lifecycle;
   public static final MediaCarouselAdapter.MediaCompanion Companion = new MediaCarouselAdapter.MediaCompanion((k_2)null);
   /**
    * Both checks compare whole CarouselItem objects by equality. Any change to an item makes it a
    * different item, so its row is replaced rather than rebound.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameItem((CarouselItem)oldItem, (CarouselItem)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameContent((CarouselItem)oldItem, (CarouselItem)newItem);
      }

      public boolean isSameItem(CarouselItem oldItem, CarouselItem newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return t_2.a(oldItem, newItem);
      }

      public boolean isSameContent(CarouselItem oldItem, CarouselItem newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return t_2.a(oldItem, newItem);
      }
   };

   public MediaCarouselAdapter(androidx.lifecycle.q_2 lifecycle) {
      super();
      t_2.f(lifecycle, "lifecycle");
      this.lifecycle = lifecycle;
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   /**
    * The spinner is hidden and the click-through listener is installed only after this load
    * succeeds.
    */
   private static final G_2 onImageLoaded(RecyclerView.ViewHolder holder, MediaCarouselAdapter adapter, String transitionName, CarouselItem item) {
      MediaCarouselAdapter.CarouselImageViewHolder imageHolder = (MediaCarouselAdapter.CarouselImageViewHolder)holder;
      imageHolder.getBinding().progressIndicator.setVisibility(8);
      imageHolder.getBinding().getRoot().setOnClickListener(view -> onImageClicked(adapter, holder, transitionName, item, view));
      return G_2.a;
   }

   /**
    * Does nothing until setImageClickListener has been called. A null image URL is passed to the
    * listener as "".
    */
   private static final void onImageClicked(MediaCarouselAdapter adapter, RecyclerView.ViewHolder holder, String transitionName, CarouselItem item, View view) {
      q_2 clickListener = adapter.imageClickListener;
      if (clickListener != null) {
         ImageView imageView = ((MediaCarouselAdapter.CarouselImageViewHolder)holder).getBinding().imageView;
         t_2.e(imageView, "imageView");
         String imageUrl = item.getImageUrl();
         clickListener.invoke(imageView, transitionName, imageUrl == null ? "" : imageUrl);
      }
   }

   /**
    * A failed load hides the spinner but installs no click listener.
    */
   private static final G_2 onImageFailed(RecyclerView.ViewHolder holder) {
      ((MediaCarouselAdapter.CarouselImageViewHolder)holder).getBinding().progressIndicator.setVisibility(8);
      return G_2.a;
   }

   /**
    * Playback starts automatically once the video is prepared, and the spinner is dismissed at the
    * same time.
    */
   private static final void onVideoPrepared(VideoPlayerBinding binding, MediaPlayer player) {
      binding.progressIndicator.setVisibility(8);
      binding.videoView.start();
   }

   /**
    * Rewinds and restarts so the video loops.
    */
   private static final void onVideoCompleted(VideoPlayerBinding binding, MediaPlayer player) {
      binding.videoView.seekTo(0);
      binding.videoView.start();
   }

   /**
    * A tap toggles playback. Pausing shows imageView over the video, and resuming hides it again.
    */
   private static final void onVideoClicked(VideoPlayerBinding binding, View view) {
      if (binding.videoView.isPlaying()) {
         binding.imageView.setVisibility(0);
         binding.videoView.pause();
      } else {
         binding.imageView.setVisibility(8);
         binding.videoView.start();
      }
   }

   /**
    * Passing null removes the click-through.
    */
   public final void setImageClickListener(q_2 listener) {
      this.imageClickListener = listener;
   }

   /**
    * Returns the differ's current list, which AsyncListDiffer exposes as unmodifiable.
    */
   public final List getCurrentItems() {
      List items = this.differ.getCurrentList();
      t_2.e(items, "getCurrentList(...)");
      return items;
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   /**
    * Image items map to 1 and all others to 2. onCreateViewHolder relies on these values.
    */
   @Override
   public int getItemViewType(int position) {
      boolean isImage = ((CarouselItem)this.differ.getCurrentList().get(position)).isImage();
      int viewType;
      if (!isImage) {
         if (isImage) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 2;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      t_2.f(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      // Any view type other than 1 builds a video holder.
      if (viewType == 1) {
         Object companion = MediaCarouselAdapter.CarouselImageViewHolder.Companion;
         ProgressOverlayBinding binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         t_2.e(binding, "inflate(...)");
         viewHolder = new MediaCarouselAdapter.CarouselImageViewHolder(binding);
      } else {
         Object companion = MediaCarouselAdapter.VideoViewHolder.Companion;
         VideoPlayerBinding binding = VideoPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         t_2.e(binding, "inflate(...)");
         MediaCarouselAdapter.VideoViewHolder holder = new MediaCarouselAdapter.VideoViewHolder(binding);
         viewHolder = holder;
         // Video holders follow the lifecycle to start and pause playback
         this.lifecycle.a(holder);
      }

      return viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      t_2.f(holder, "holder");
      CarouselItem item = (CarouselItem)this.differ.getCurrentList().get(position);
      if (holder instanceof MediaCarouselAdapter.CarouselImageViewHolder) {
         MediaCarouselAdapter.CarouselImageViewHolder imageHolder = (MediaCarouselAdapter.CarouselImageViewHolder)holder;
         // The spinner is shown on every bind. It is hidden by the load success or failure
         // callback.
         imageHolder.getBinding().progressIndicator.setVisibility(0);
         // The thumbnail is passed as a preview for the load, or null when the item has none.
         Uri thumbnail = item.getThumbnailUrl() != null ? Uri.parse(item.getThumbnailUrl()) : null;
         ImageView imageView = imageHolder.getBinding().imageView;
         t_2.e(imageView, "imageView");
         // The name is unique per position, for example "item_image3". The same string is handed
         // to the click listener so a shared-element transition can match the view.
         String transitionName = "item_image" + position;
         // Image items need a non-null image URL, because Uri.parse rejects null.
         Uri uri = Uri.parse(item.getImageUrl());
         t_2.e(uri, "parse(...)");
         Size size = item.getSize();
         // Each missing dimension falls back to 640, so an item without a size loads at 640x640.
         int width = size != null ? size.getWidth() : 640;
         Size sizeForHeight = item.getSize();
         int height = sizeForHeight != null ? sizeForHeight.getHeight() : 640;
         CommonExtensionsKt.loadResizedImage(imageView, uri, width, height, thumbnail, () -> onImageLoaded(holder, this, transitionName, item), () -> onImageFailed(holder));
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         ViewCompat.setTransitionName(imageHolder.getBinding().imageView, transitionName);
      } else if (holder instanceof MediaCarouselAdapter.VideoViewHolder) {
         VideoPlayerBinding binding = ((MediaCarouselAdapter.VideoViewHolder)holder).getBinding();
         // For videos the spinner is hidden by onVideoPrepared.
         binding.progressIndicator.setVisibility(0);
         CarouselItemVideo video = item.getVideo();
         // Items without a video or video URL get no source and no playback listeners, but still
         // receive the tap toggle below.
         if (video != null) {
            String videoUrl = video.getUrl();
            if (videoUrl != null) {
               binding.videoView.setVideoURI(Uri.parse(videoUrl));
               binding.videoView.setOnPreparedListener(player -> onVideoPrepared(binding, player));
               binding.videoView.setOnCompletionListener(player -> onVideoCompleted(binding, player));
            }
         }

         binding.getRoot().setOnClickListener(view -> onVideoClicked(binding, view));
      }
   }

   public final void submitList(List value) {
      t_2.f(value, "value");
      this.differ.submitList(value);
   }

   public static final class MediaCompanion {
      private MediaCompanion() {
      }

      public MediaCompanion(k_2 constructorMarker) {
         this();
      }
   }

   /**
    * Video holder that follows the lifecycle. a() restarts playback and p() pauses it, each after
    * the default interface behaviour runs.
    */
   public static final class VideoViewHolder extends RecyclerView.ViewHolder implements h_2 {
      private final VideoPlayerBinding binding;
      public static final MediaCarouselAdapter.VideoViewHolder.VideoCompanion Companion = new MediaCarouselAdapter.VideoViewHolder.VideoCompanion((k_2)null);

      public VideoViewHolder(VideoPlayerBinding binding) {
         super(binding.getRoot());
         t_2.f(binding, "binding");
         this.binding = binding;
      }

      @Override
      public void a(y_2 owner) {
         t_2.f(owner, "owner");
         h_2.super.a(owner);
         this.binding.videoView.start();
      }

      public final VideoPlayerBinding getBinding() {
         return this.binding;
      }

      @Override
      public void p(y_2 owner) {
         t_2.f(owner, "owner");
         h_2.super.p(owner);
         this.binding.videoView.pause();
      }

      public static final class VideoCompanion {
         private VideoCompanion() {
         }

         public VideoCompanion(k_2 constructorMarker) {
            this();
         }
      }
   }

   /**
    * Image holder whose layout overlays a progress indicator on the image.
    */
   public static final class CarouselImageViewHolder extends RecyclerView.ViewHolder {
      private final ProgressOverlayBinding binding;
      public static final MediaCarouselAdapter.CarouselImageViewHolder.CarouselImageCompanion Companion = new MediaCarouselAdapter.CarouselImageViewHolder.CarouselImageCompanion((k_2)null);

      public CarouselImageViewHolder(ProgressOverlayBinding binding) {
         super(binding.getRoot());
         t_2.f(binding, "binding");
         this.binding = binding;
      }

      public final ProgressOverlayBinding getBinding() {
         return this.binding;
      }

      public static final class CarouselImageCompanion {
         private CarouselImageCompanion() {
         }

         public CarouselImageCompanion(k_2 constructorMarker) {
            this();
         }
      }
   }
}
