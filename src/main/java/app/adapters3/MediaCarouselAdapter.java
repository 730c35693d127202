/*
 * Shows a list of CarouselItem entries as images or videos, with the view type chosen by isVideo.
 * Lists arrive through submitList and are diffed by an AsyncListDiffer whose current list backs
 * the count, the view type and each bind. Image rows show a progress overlay until
 * loadResizedImage reports success or failure, and they get their click handler only on success,
 * which then reports the image view, a transition name and the URL to imageClickListener. Video
 * holders are registered as observers of the Lifecycle passed in, so they start on resume and
 * pause on pause. Taps toggle playback, and the prepared and completion callbacks start the video
 * and loop it.
 */
package app.adapters3;

import app.databinding.ProgressOverlayBinding2;
import app.databinding.VideoPlayerBinding;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ext.CommonExtensionsKt;

import com.vallario.coreandroid.models.CarouselItem;
import com.vallario.coreandroid.models.CarouselItemVideo;

import kotlin.Unit;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCarouselAdapter extends RecyclerView.Adapter {
   private final AsyncListDiffer differ;
   /**
    * Optional and replaceable at any time; while it is null, taps on loaded images do nothing.
    */
   private Function3 imageClickListener;
   /**
    * Every video holder this adapter creates is added to it as an observer.
    */
   private final Lifecycle lifecycle;
   public static final MediaCarouselAdapter.MediaCompanion Companion = new MediaCarouselAdapter.MediaCompanion((DefaultConstructorMarker)null);
   /**
    * Both checks use full equality, so any field change makes an item count as a different item,
    * which the differ reports as a removal plus an insertion rather than an in-place change.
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
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameContent(CarouselItem oldItem, CarouselItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }
   };

   public MediaCarouselAdapter(Lifecycle lifecycle) {
      super();
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      this.lifecycle = lifecycle;
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   /**
    * Runs when loadResizedImage reports success. It hides the spinner and only then installs the
    * click handler, so this bind gives no tap handling before the image arrives. The cast holds
    * because only the image branch of onBindViewHolder passes this callback.
    */
   private static final Unit onImageLoaded(RecyclerView.ViewHolder holder, MediaCarouselAdapter adapter, String transitionName, CarouselItem item) {
      MediaCarouselAdapter.CarouselImageViewHolder imageHolder = (MediaCarouselAdapter.CarouselImageViewHolder)holder;
      imageHolder.getBinding().progressIndicator.setVisibility(8);
      imageHolder.getBinding().getRoot().setOnClickListener(view -> onImageClicked(adapter, holder, transitionName, item, view));
      return Unit.INSTANCE;
   }

   /**
    * The listener is read at click time, so a listener set after binding still takes effect. A
    * null image URL is passed on as an empty string.
    */
   private static final void onImageClicked(MediaCarouselAdapter adapter, RecyclerView.ViewHolder holder, String transitionName, CarouselItem item, View view) {
      Function3 clickListener = adapter.imageClickListener;
      if (clickListener != null) {
         ImageView imageView = ((MediaCarouselAdapter.CarouselImageViewHolder)holder).getBinding().imageView;
         Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
         String imageUrl = item.getImageUrl();
         clickListener.invoke(imageView, transitionName, imageUrl == null ? "" : imageUrl);
      }
   }

   /**
    * On failure the spinner is hidden, and this bind installs no click handler.
    */
   private static final Unit onImageFailed(RecyclerView.ViewHolder holder) {
      ((MediaCarouselAdapter.CarouselImageViewHolder)holder).getBinding().progressIndicator.setVisibility(8);
      return Unit.INSTANCE;
   }

   private static final void onVideoPrepared(VideoPlayerBinding binding, MediaPlayer player) {
      // The spinner shown in onBindViewHolder is hidden only here, once the source is ready, and
      // playback starts at once.
      binding.progressIndicator.setVisibility(8);
      binding.videoView.start();
   }

   /**
    * Seeking back to 0 and restarting on completion makes every video loop.
    */
   private static final void onVideoCompleted(VideoPlayerBinding binding, MediaPlayer player) {
      binding.videoView.seekTo(0);
      binding.videoView.start();
   }

   /**
    * imageView is shown while paused and hidden while playing, so each tap flips both the overlay
    * and the playback state.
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

   public final void setImageClickListener(Function3 listener) {
      this.imageClickListener = listener;
   }

   /**
    * Returns the differ's current list, the same list that this adapter's positions index into.
    */
   public final List getCurrentItems() {
      List items = this.differ.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
      return items;
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   @Override
   public int getItemViewType(int position) {
      // Example: an item whose isVideo is true gets view type 2, and every other item gets 1.
      boolean isImage = !((CarouselItem)this.differ.getCurrentList().get(position)).isVideo();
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
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      // Any view type other than 1 gets a video holder.
      if (viewType == 1) {
         Object companion = MediaCarouselAdapter.CarouselImageViewHolder.Companion;
         ProgressOverlayBinding2 binding = ProgressOverlayBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         viewHolder = new MediaCarouselAdapter.CarouselImageViewHolder(binding);
      } else {
         Object companion = MediaCarouselAdapter.VideoViewHolder.Companion;
         VideoPlayerBinding binding = VideoPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         MediaCarouselAdapter.VideoViewHolder holder = new MediaCarouselAdapter.VideoViewHolder(binding);
         viewHolder = holder;
         // Video holders follow the lifecycle to start and pause playback
         this.lifecycle.addObserver(holder);
      }

      return viewHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      CarouselItem item = (CarouselItem)this.differ.getCurrentList().get(position);
      if (holder instanceof MediaCarouselAdapter.CarouselImageViewHolder) {
         MediaCarouselAdapter.CarouselImageViewHolder imageHolder = (MediaCarouselAdapter.CarouselImageViewHolder)holder;
         // The spinner is shown on every bind; onImageLoaded or onImageFailed hides it again.
         imageHolder.getBinding().progressIndicator.setVisibility(0);
         // With no placeholder URL, no thumbnail is passed to the loader.
         Uri thumbnail = item.getPlaceholderUrl() != null ? Uri.parse(item.getPlaceholderUrl()) : null;
         ImageView imageView = imageHolder.getBinding().imageView;
         Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
         // Example: position 3 gives "item_image3". The same name is set on the view below and
         // passed to the click listener, so both ends of a shared-element transition use one name.
         String transitionName = "item_image" + position;
         Uri uri = Uri.parse(item.getImageUrl());
         Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
         Size size = item.getSize();
         // When the item has no size, both width and height fall back to 640.
         int width = size != null ? size.getWidth() : 640;
         Size sizeForHeight = item.getSize();
         int height = sizeForHeight != null ? sizeForHeight.getHeight() : 640;
         // The last two arguments are the success and failure callbacks; both capture this holder
         // and item.
         CommonExtensionsKt.loadResizedImage(imageView, uri, width, height, thumbnail, () -> onImageLoaded(holder, this, transitionName, item), () -> onImageFailed(holder));
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         ViewCompat.setTransitionName(imageHolder.getBinding().imageView, transitionName);
      } else if (holder instanceof MediaCarouselAdapter.VideoViewHolder) {
         VideoPlayerBinding binding = ((MediaCarouselAdapter.VideoViewHolder)holder).getBinding();
         binding.progressIndicator.setVisibility(0);
         CarouselItemVideo video = item.getVideo();
         // Only an item with a video and a non-null URL gets a source and the prepared and
         // completion listeners.
         if (video != null) {
            String videoUrl = video.getUrl();
            if (videoUrl != null) {
               binding.videoView.setVideoURI(Uri.parse(videoUrl));
               binding.videoView.setOnPreparedListener(player -> onVideoPrepared(binding, player));
               binding.videoView.setOnCompletionListener(player -> onVideoCompleted(binding, player));
            }
         }

         // The tap toggle is attached to every video row, whether or not a source was set.
         binding.getRoot().setOnClickListener(view -> onVideoClicked(binding, view));
      }
   }

   public final void submitList(List value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.differ.submitList(value);
   }

   public static final class MediaCompanion {
      private MediaCompanion() {
      }

      public MediaCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Follows the adapter's Lifecycle: onResume starts the VideoView and onPause pauses it, so
    * playback stops while the owner is paused and continues from the same point on resume.
    */
   public static final class VideoViewHolder extends RecyclerView.ViewHolder implements DefaultLifecycleObserver {
      private final VideoPlayerBinding binding;
      public static final MediaCarouselAdapter.VideoViewHolder.VideoCompanion Companion = new MediaCarouselAdapter.VideoViewHolder.VideoCompanion((DefaultConstructorMarker)null);

      public VideoViewHolder(VideoPlayerBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      @Override
      public void onResume(LifecycleOwner owner) {
         Intrinsics.checkNotNullParameter(owner, "owner");
         DefaultLifecycleObserver.super.onResume(owner);
         this.binding.videoView.start();
      }

      public final VideoPlayerBinding getBinding() {
         return this.binding;
      }

      @Override
      public void onPause(LifecycleOwner owner) {
         Intrinsics.checkNotNullParameter(owner, "owner");
         DefaultLifecycleObserver.super.onPause(owner);
         this.binding.videoView.pause();
      }

      public static final class VideoCompanion {
         private VideoCompanion() {
         }

         public VideoCompanion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }
   }

   public static final class CarouselImageViewHolder extends RecyclerView.ViewHolder {
      private final ProgressOverlayBinding2 binding;
      public static final MediaCarouselAdapter.CarouselImageViewHolder.CarouselImageCompanion Companion = new MediaCarouselAdapter.CarouselImageViewHolder.CarouselImageCompanion((DefaultConstructorMarker)null);

      public CarouselImageViewHolder(ProgressOverlayBinding2 binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ProgressOverlayBinding2 getBinding() {
         return this.binding;
      }

      public static final class CarouselImageCompanion {
         private CarouselImageCompanion() {
         }

         public CarouselImageCompanion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }
   }
}
