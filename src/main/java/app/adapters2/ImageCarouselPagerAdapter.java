/*
 * Pages through a list of CarouselItem values in a ViewPager, showing each as an image or a
 * looping video inside a VideoPlayerView. The first instantiateItem call adopts the container as
 * the pager and registers this adapter as its page listener, so advanceToNextPage and setImages
 * act on the pager only after that call. Page changes are forwarded to an optional outside
 * listener, update currentPosition and then adjust playback. Playback state is shared through
 * isPaused and the single videoView field, so setPlaying starts and pauses only that one view, and
 * onDestroy stops it when the lifecycle ends.
 */
package app.adapters2;

import android.content.Context;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.VideoView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.vallario.app.customViews.VideoPlayerView;
import com.vallario.coreandroid.models.CarouselItem;
import com.vallario.coreandroid.models.CarouselItemVideo;

import app.util.ext.CommonExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCarouselPagerAdapter extends PagerAdapter implements OnPageChangeListener, DefaultLifecycleObserver {

    /**
     * Replaced as a whole by setImages; getCount and every bind read it by position.
     */
    private List<CarouselItem> items;
    private final Context context;
    /**
     * Set by taps on the video area; it starts false, so a video plays once it is prepared.
     */
    private boolean isPaused;
    /**
     * Holds the video view of the most recently bound video page; earlier video pages are no
     * longer reachable through it once another one is bound.
     */
    private VideoView videoView;
    private int currentPosition;
    /**
     * Null until the first instantiateItem; the methods that move pages do nothing while it is
     * null.
     */
    private ViewPager viewPager;

    private final ItemClickListener listener;
    private final OnPageChangeListener pageChangeListener;
    /**
     * fitImages is checked before cropImages in bindImage, so it takes precedence.
     */
    private boolean fitImages;
    private boolean cropImages;

    // Default-argument constructor: mask bits 8, 0x10 and 0x20 default the last three arguments
    public ImageCarouselPagerAdapter(Context context, List<CarouselItem> carouselItems, ItemClickListener listener, OnPageChangeListener pageChangeListener, boolean fitImages, boolean cropImages, int mask, DefaultConstructorMarker marker) {
        this(context, carouselItems, listener, (mask & 8) != 0 ? null : pageChangeListener, (mask & 0x10) != 0 ? false : fitImages, (mask & 0x20) != 0 ? false : cropImages);
    }

    public ImageCarouselPagerAdapter(Context context, List<CarouselItem> carouselItems, ItemClickListener listener, OnPageChangeListener pageChangeListener, boolean fitImages, boolean cropImages) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(carouselItems, "carouselItems");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = carouselItems;
        this.listener = listener;
        this.pageChangeListener = pageChangeListener;
        this.fitImages = fitImages;
        this.cropImages = cropImages;
    }

    private void togglePlayButton(View playButton) {
        // Example: while playing (isPaused false), a tap shows the play button and
        // setPlaying(false) pauses; the next tap hides the button, starts playback and clears
        // isPaused.
        playButton.setVisibility(this.isPaused ? View.GONE : View.VISIBLE);
        setPlaying(this.isPaused);
        this.isPaused = !this.isPaused;
    }

    public final int advanceToNextPage() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // At or past the last page it wraps to the first: with 3 items, page 2 goes to 0. An
            // empty list gives size - 1 = -1, so it also lands on 0.
            if (viewPager.getCurrentItem() >= this.items.size() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            // Returns the page actually selected, or 0 when no pager is attached yet.
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * The last page reported to onPageSelected.
     */
    public final int currentPosition() {
        return this.currentPosition;
    }

    public final void setImages(List<CarouselItem> images) {
        Intrinsics.checkNotNullParameter(images, "images");

        this.items = images;
        // getItemPosition answers POSITION_NONE, so this rebuilds every page rather than reusing
        // the old views.
        notifyDataSetChanged();
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // A new list always starts from the first page.
            viewPager.setCurrentItem(0);
        }
        boolean areAnyVideos = false;
        Iterator<CarouselItem> iterator = this.items.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().isVideo()) {
                    areAnyVideos = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Keep every page alive so videos are not torn down while paging
        if (areAnyVideos) {
            ViewPager viewPager2 = this.viewPager;
            if (viewPager2 != null) {
                // The pager keeps this many pages on each side of the current one; size + 2 covers
                // the whole list, so with 4 items the limit is 6.
                viewPager2.setOffscreenPageLimit(this.items.size() + 2);
            }
        }
    }

    private void bindItem(VideoPlayerView holder, int position) {
        // Video items go to bindVideo and all other items go to bindImage.
        CarouselItem item = this.items.get(position);
        if (item.isVideo()) {
            bindVideo(holder, item);
        } else {
            bindImage(holder, item, position);
        }
    }

    private void bindImage(VideoPlayerView holder, CarouselItem item, int position) {
        Uri placeholderUri;

        String placeholderUrl = item.getPlaceholderUrl();
        // When an optional URL is absent it becomes null here instead of being parsed.
        if (placeholderUrl != null) {
            placeholderUri = Uri.parse(item.getPlaceholderUrl());
        } else {
            placeholderUri = null;
        }
        Uri fallbackUri = item.getFallbackUrl() != null ? Uri.parse(item.getFallbackUrl()) : null;

        ImageView imageView = holder.getImageView();
        // The image view and the video container share one holder, so each bind sets both
        // visibilities explicitly.
        imageView.setVisibility(View.VISIBLE);
        holder.getVideoViewContainer().setVisibility(View.GONE);
        // Order: fitImages loads the product image scaled to fit. Otherwise, a known item size
        // resizes to that size. Failing that, cropImages loads the fallback URL through
        // loadGrayscaleImage, and anything else is resized to 640 by 640. Every path except the
        // fit path center-crops.
        if (this.fitImages) {
            CommonExtensionsKt.loadProductImage(imageView, Uri.parse(item.getImageUrl()), placeholderUri, null, this.fitImages, null);
            imageView.setScaleType(ScaleType.FIT_CENTER);
        } else {
            Size size = item.getSize();
            if (size != null) {
                Uri imageUri = Uri.parse(item.getImageUrl());
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(...)");
                CommonExtensionsKt.loadResizedImage(imageView, imageUri, size.getWidth(), size.getHeight(), placeholderUri, null, null);
            } else if (this.cropImages) {
                CommonExtensionsKt.loadGrayscaleImage(imageView, fallbackUri, placeholderUri, null);
            } else {
                Uri imageUri = Uri.parse(item.getImageUrl());
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(...)");
                CommonExtensionsKt.loadResizedImage(imageView, imageUri, 640, 640, placeholderUri, null, null);
            }
            imageView.setScaleType(ScaleType.CENTER_CROP);
        }
        // Reports the page index given at bind time.
        holder.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    private void bindVideo(VideoPlayerView holder, CarouselItem item) {
        VideoView videoView = holder.getVideoView();
        // Recorded before the null check, so a holder without a video view clears the shared
        // field.
        this.videoView = videoView;
        if (videoView != null) {
            holder.getVideoViewContainer().setVisibility(View.VISIBLE);
            holder.getImageView().setVisibility(View.GONE);
            CarouselItemVideo video = item.getVideo();
            String url = video != null ? video.getUrl() : null;
            // Without a URL, nothing is loaded and the progress bar stays hidden.
            if (url != null) {
                holder.getBinding().progressBar.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(url));
                // Once the video is ready the progress bar hides and playback follows isPaused, so
                // a video prepared after the user paused stays paused.
                videoView.setOnPreparedListener(player -> {
                    holder.getBinding().progressBar.setVisibility(View.GONE);
                    setPlaying(!this.isPaused);
                });
                // Loop the video from the start when it ends
                videoView.setOnCompletionListener(player -> {
                    videoView.seekTo(0);
                    videoView.start();
                });
            }
        }
        // A tap anywhere on the video container toggles between play and pause through the shared
        // state.
        holder.getVideoViewContainer().setOnClickListener(view -> {
            this.togglePlayButton(holder.getPlayButton());
        });
    }

    private void syncVideoPlayback() {
        // A pause by the user wins over page changes; nothing restarts until the next tap.
        if (this.isPaused) return;

        VideoView videoView = this.videoView;
        if (videoView != null) {
            if (this.items.get(this.currentPosition).isAutoPlay()) {
                if (videoView.isPlaying()) {
                    setPlaying(false);
                }
            } else {
                setPlaying(true);
            }
        }
    }

    /**
     * Acts only on the shared videoView; without one it does nothing.
     */
    private void setPlaying(boolean playing) {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            if (playing) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks are only forwarded; the outside listener is optional.
        OnPageChangeListener pageListener = this.pageChangeListener;
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        OnPageChangeListener pageListener = this.pageChangeListener;
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        OnPageChangeListener pageListener = this.pageChangeListener;
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        // Stored after forwarding and before syncVideoPlayback, which reads it to look up the
        // current item.
        this.currentPosition = position;
        syncVideoPlayback();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Each page object is the VideoPlayerView itself, so that is the view to remove.
        container.removeView((VideoPlayerView) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Tells the pager that no old page can be reused, which makes notifyDataSetChanged
        // recreate every page.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // The page object and the page view are the same instance.
        return Intrinsics.areEqual(view, (VideoPlayerView) item);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // Releases the held video when the observed lifecycle is destroyed; the adapter must
            // be added as a lifecycle observer for this to run.
            videoView.stopPlayback();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        if (this.viewPager == null) {
            // Assumes the container is a ViewPager; the cast fails otherwise.
            this.viewPager = (ViewPager) container;
            ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                // Registered only once, on this first call.
                viewPager.addOnPageChangeListener(this);
            }
        }
        // A fresh holder is created for each page; nothing is recycled.
        VideoPlayerView holder = new VideoPlayerView(this.context, null, 0, 6, null);
        this.bindItem(holder, position);
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Added to the pager before being returned as the page object.
            viewPager2.addView(holder);
        }
        return holder;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
