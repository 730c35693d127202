/*
 * Binds the video_media layout straight into an existing container: inflate adds the layout's
 * views to parent and then binds parent itself, so getRoot returns the caller's container rather
 * than a new view. bind finds two image views, a progress bar, a video view and a frame container
 * under that root, throwing at the first that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class VideoMediaBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout frameContainer;

  private VideoMediaBinding(@NonNull View rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ProgressBar progressBar, @NonNull VideoView videoView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, so the result is not kept
    // and nothing is added by hand.
    inflater.inflate(R.layout.video_media, parent);
    // Because lookups search all of parent, a view already in parent with one of these IDs, ahead
    // of the new ones, is found first and bound instead.
    return bind(parent);
  }

  @NonNull
  public static VideoMediaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The field names differ from the IDs: imageOne uses R.id.image_view and progressBar uses
      // R.id.progress_indicator.
      id = R.id.image_view;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new VideoMediaBinding(rootView, imageOne, imageTwo, progressBar, videoView,
          frameContainer);
    }
    // id keeps the ID whose lookup failed; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
